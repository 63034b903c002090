/*
 * Serves two roles on the order confirmation screen. onRefresh shows the loading view and
 * resubmits the request, passing a successful PlaceAmount to the activity's refreshData or
 * switching the loading view to its failure state. selectInvoice applies an invoice choice taken
 * from the activity's current invoice list.
 */
package com.ralvotro.angpai.module.place;

import android.app.Dialog;

import com.lornelio.xbase.ui.load.ILoadRefresh;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.place_bean.PlaceAmount;

/**
 * 加载失败后重试：重新请求下单确认数据；另负责发票选项的选择。
 */
public final class InvoiceSelectRefreshListener implements ILoadRefresh {
    public final OrderSureActivity activity;

    public InvoiceSelectRefreshListener(OrderSureActivity activity) {
        this.activity = activity;
    }

    /** 选中第 position 个发票选项：记录其 id、显示名称并关闭对话框。 */
    public void selectInvoice(Dialog dialog, int position) {
        OrderSureActivity activity = this.activity;
        // position indexes getInvoiceList(), so it must lie within that list's bounds; the stored
        // id and the shown name come from the same entry.
        activity.invoiceId = activity.placeAmount.getInvoiceList().get(position).id;
        activity.tvInvoice.setText(activity.placeAmount.getInvoiceList().get(position).name);
        dialog.dismiss();
    }

    @Override
    public void onRefresh() {
        activity.vLoad.showLoad();
        CommonApi.buildUserPostApi().submit(new ApiCallback<PlaceAmount>(activity) {
            @Override
            public void onError(Throwable throwable, String message) {
                activity.vLoad.showFaill();
            }

            @Override
            public void onSuccess(PlaceAmount date) {
                activity.refreshData(date);
            }
        });
    }
}
