/*
 * Handles the result of one notice-list page request for NoticeListFragment, keeping the fragment
 * and page number so each outcome reaches setRequestData for that page. Code 200 passes the
 * server's list and code 200950 an empty page. Any other code passes null and toasts the server's
 * message. A network failure passes null with a generic toast.
 */
package com.ralvotro.angpai.main.page_min.msg.fragment;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.bean.base.PageResult;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.NoticeData;

import java.util.ArrayList;

class NoticeRequestCallback extends RequestBack<ResponseData<PageResult<NoticeData>>> {
    final NoticeListFragment fragment;
    /**
     * The page number captured at construction, so a late reply still goes to the page that asked
     * for it.
     */
    final int page;

    public NoticeRequestCallback(NoticeListFragment fragment, int i) {
        this.fragment = fragment;
        this.page = i;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFailed(ERR err) {
        // Null marks the page as failed in the base list.
        this.fragment.setRequestData(this.page, null);
        CmToast.showLong(this.fragment.getContext(), "数据加载失败,请检查网络是否通畅");
    }

    @Override
    public void onSuccess(ResponseData<PageResult<NoticeData>> listResponseData) {
        if (listResponseData.getCode() == 200) {
            this.fragment.setRequestData(this.page, listResponseData.getContent().getData());
        } else if (listResponseData.getCode() == 200950) {
            this.fragment.setRequestData(this.page, new ArrayList<>());
        } else {
            this.fragment.setRequestData(this.page, null);
            // Unlike the demand and feedback lists, a non-success code here shows the server's own
            // message.
            CmToast.showLong(this.fragment.getContext(), listResponseData.getMessage());
        }
    }
}
