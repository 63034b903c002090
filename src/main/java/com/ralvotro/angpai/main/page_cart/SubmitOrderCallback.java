package com.ralvotro.angpai.main.page_cart;

import android.content.Context;
import android.content.Intent;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.base.xxbase.http.call.JSONTools;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.place_bean.PlaceSureData;
import com.ralvotro.angpai.module.place.OrderSureActivity;

import java.util.List;

/**
 * Continues order submission from the cart, hiding the loading view first. A 200 response attaches
 * the chosen goods to the returned data and opens OrderSureActivity with both the data and a JSON
 * copy of the goods. Any other code reloads the cart list and toasts the server message. A failure
 * only toasts a network hint.
 */
class SubmitOrderCallback extends RequestBack<ResponseData<PlaceSureData>> {
    final CartFragment fragment;
    /**
     * Goods chosen when the request was made. They are kept so the callback can pass them on once
     * the response arrives.
     */
    final List choiceGoods;

    public SubmitOrderCallback(CartFragment cartFragment, List list) {
        fragment = cartFragment;
        this.choiceGoods = list;
    }

    public void onFailed(ERR err) {
        fragment.hideLoadingView();
        CmToast.showLong(fragment.getContext(), "提交失败,请检查网络是否通畅");
    }

    public void onSuccess(ResponseData<PlaceSureData> baseEntity) {
        fragment.hideLoadingView();
        if (baseEntity.getCode() == 200) {
            // setChoiceGoods runs before putExtra, so the data put in the intent already carries
            // the goods. putExtra with PlaceSureData requires it to be Parcelable or Serializable.
            baseEntity.getContent().setChoiceGoods(choiceGoods);
            Context context = fragment.getContext();
            PlaceSureData content = baseEntity.getContent();
            // The goods travel twice: inside content, and as a JSON string under "choiceGoods".
            String goodsJson = JSONTools.toJSON(choiceGoods);
            Intent intent = new Intent(context, OrderSureActivity.class);
            intent.putExtra("placeData", content);
            intent.putExtra("choiceGoods", goodsJson);
            context.startActivity(intent);
            return;
        }
        fragment.listView.refreshLoading();
        CmToast.showLong(fragment.getContext(), baseEntity.getMessage());
    }

    public void onStart() {
    }
}
