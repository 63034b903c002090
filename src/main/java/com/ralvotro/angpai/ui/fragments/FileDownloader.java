/*
 * Paged list screen that reuses the paging of MeansRecordsFragment. requestData fetches one page
 * through buildOrderPeriodApi and passes the rows to setRequestData. Every outcome calls
 * setRequestData once with the same page: with the rows on code 200, and with null on another code
 * or a failure.
 */
package com.ralvotro.angpai.ui.fragments;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.base.JpfPageResult;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.NewMeans;
import com.ralvotro.angpai.module.means.fragment.MeansRecordsFragment;

/**
 * 账期汇总订单: 分页列出用账期支付的订单(订单编号、金额、时间)。
 */
public class FileDownloader extends MeansRecordsFragment {

    @Override
    public final void requestData(int page) {
        // page is captured by the callback, so each response reports the page it was requested
        // for, even if another request started meanwhile.
        CommonApi.buildOrderPeriodApi(page).submit(new RequestBack<ResponseData<JpfPageResult<NewMeans>>>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(ResponseData<JpfPageResult<NewMeans>> data) {
                if (data.getCode() == 200) {
                    setRequestData(page, data.getContent().getData());
                } else {
                    setRequestData(page, null);
                    CmToast.showLong(getContext(), data.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                setRequestData(page, null);
                // The failure's own message is shown, not a fixed text.
                CmToast.showLong(getContext(), err.msg);
            }
        });
    }
}
