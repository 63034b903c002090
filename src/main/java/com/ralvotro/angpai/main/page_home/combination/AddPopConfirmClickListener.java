/*
 * Handles the confirm and cancel buttons of the bundle add popup. Type 0 checks the typed quantity
 * against the bundle's bounds and, if it passes, sends it to the cart API. Any other type just
 * hides the popup. A response with code 200 closes the popup, and other codes show the server's
 * message.
 */
package com.ralvotro.angpai.main.page_home.combination;

import android.view.View;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.tools.SingleClickListener;

import toast.ToastUtils;

public final class AddPopConfirmClickListener extends SingleClickListener {
  public final int type;
  public final ComAddPop pop;

  public AddPopConfirmClickListener(ComAddPop pop,int type) {
    this.type=type;
    this.pop=pop;
  }

  @Override
  public void onNoDoubleClick(View v) {

    switch (type){
      case 0:{
        // Starts at 1, so text that fails to parse falls through the range checks as a quantity of
        // one.
        double dlbNum = 1;
        try {
          dlbNum = Double.parseDouble(pop.num.getText().toString().trim());
        } catch (Exception e) {
        }
        // Checks run in order: below 1, above maximum, below minimum. For example, with minimum 2
        // and maximum 5, input 7 gets the maximum toast and 1.5 gets the minimum toast.
        if (dlbNum < 1) {
          CmToast.showLong(pop.getContext(), "请输入正确商品数量");
        } else if (dlbNum > pop.bean.maximum) {
          ToastUtils.showToast("最多购买" + pop.bean.maximum + "份");
        } else if (dlbNum < pop.bean.minimum) {
          ToastUtils.showToast("最少购买" + pop.bean.minimum + "份");
        } else {
          // The quantity is stored on the bean before the request, so it stays set even when the
          // request fails.
          pop.bean.num=dlbNum;
          CommonApi.buildAddCartApi(pop.bean.id,dlbNum,9).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<String> info) {
              if(info.getCode()==200){
                CmToast.showLong(pop.context,"添加成功");
                pop.hide();
              }else{
                CmToast.showLong(pop.context,info.getMessage());
              }
            }

            @Override
            public void onFailed(ERR err) {
              CmToast.showLong(pop.getContext(),"加入购物车失败,请检查网络是否通畅");
            }
          });
        }
        break;
      }
      default:{
        pop.hide();
        break;
      }
    }
  }

}
