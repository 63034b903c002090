/*
 * Reports the outcome of a request made for a BuyLadderGoodsDialog and uses that dialog's context
 * for its toasts. A 200 response code shows a success toast, sends the GET_CARTNUM event and
 * closes the dialog. Any other code shows the server's message and leaves the dialog open. A
 * failed request shows a fixed network-error toast.
 */
package com.ralvotro.angpai.dialog;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.base.xxbase.event.EventCode;
import com.ralvotro.angpai.base.xxbase.event.MyEvent;
import com.ralvotro.angpai.bean.base.ResponseData;

class BuyLadderGoodsCallback extends RequestBack<ResponseData<String>> {
    final BuyLadderGoodsDialog this$0;

    @Override // com.lornelio.xbase.qk.impi.RequestBack
    public void onStart() {
    }

    public BuyLadderGoodsCallback(BuyLadderGoodsDialog $receiver) {
        this.this$0 = $receiver;
    }

    @Override // com.lornelio.xbase.qk.impi.RequestBack
    public void onSuccess(ResponseData<String> result) {
        if (result.getCode() == 200) {
            CmToast.showLong(this.this$0.getContext(), "添加成功");
            MyEvent.sendEvent(EventCode.GET_CARTNUM);
            this.this$0.dismiss();
            return;
        }
        CmToast.showLong(this.this$0.getContext(), result.getMessage());
    }

    @Override // com.lornelio.xbase.qk.impi.RequestBack
    public void onFailed(ERR err) {
        CmToast.showLong(this.this$0.getContext(), "加入购物车失败,请检查网络是否通畅");
    }
}
