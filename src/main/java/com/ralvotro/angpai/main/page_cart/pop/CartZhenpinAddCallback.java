/*
 * Request callback for adding goods from CartZhenpinPop. A response code of 200 shows a long 添加成功
 * toast on the popup's context and sends EventCode.GET_CARTNUM, so other screens can refresh the
 * cart count. Any other code shows the server's message instead. Start and failure do nothing.
 */
package com.ralvotro.angpai.main.page_cart.pop;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.base.xxbase.event.EventCode;
import com.ralvotro.angpai.base.xxbase.event.MyEvent;
import com.ralvotro.angpai.bean.base.ResponseData;

import toast.ToastUtils;

class CartZhenpinAddCallback extends RequestBack<ResponseData<String>> {

    final CartZhenpinPop pop;

    public CartZhenpinAddCallback(CartZhenpinPop pop) {
        this.pop = pop;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailed(ERR err) {
    }

    @Override
    public void onSuccess(ResponseData<String> data) {
        if (data.getCode() == 200) {
            CmToast.showLong(pop.getContext(), "添加成功");

            MyEvent.sendEvent(EventCode.GET_CARTNUM);
        } else {
            ToastUtils.showToast(data.getMessage());
        }
    }
}
