/*
 * Paged list of the user's feedback entries built on BaseListFragment. requestData asks for one
 * page, and the callback passes setRequestData either a list or null for failure.
 * onBindRvViewHolder labels each row by feedback type and shows an unread dot, the time, the
 * content and the reply. Tapping a row's button marks the item read locally, and the rebind in
 * onResume then hides its dot.
 */
package com.ralvotro.angpai.main.page_min.msg.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.old.BaseListFragment;
import com.lornelio.xbase.ui.other.CmToast;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.base.PageResult;
import com.ralvotro.angpai.bean.base.ResponseData;
import com.ralvotro.angpai.bean.common.FeedbackBean;

import java.util.ArrayList;

public class FeedbackMsgFragment extends BaseListFragment {

    @Override
    public final boolean canLoadmore() {
        return true;
    }

    @Override
    public final boolean canRefresh() {
        return true;
    }


    @Override
    public final void requestData(int page) {
        CommonApi.buildMsgFeedbackpi(page)
                .submit(new RequestBack<ResponseData<PageResult<FeedbackBean>>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFailed(ERR err) {
                        // Null marks the page as failed in the base class, and a network toast is
                        // shown.
                        setRequestData(page, null);
                        CmToast.showLong(getContext(), "数据加载失败,请检查网络是否通畅");
                    }

                    @Override
                    public void onSuccess(ResponseData<PageResult<FeedbackBean>> listResponseData) {
                        // Code 200 passes the server's list, code 200928 counts as an empty page,
                        // and any other code is a silent failure (null).
                        if (listResponseData.getCode() == 200) {
                            setRequestData(page, listResponseData.getContent().getData());
                        } else if (listResponseData.getCode() == 200928) {
                            setRequestData(page, new ArrayList<>());
                        } else {
                            setRequestData(page, null);
                        }

                    }
                });
    }

    @Override
    public final View createRefreshEmptyView(ViewGroup parent) {
        // View shown when there are no rows.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, parent, false);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        return new FeedbackViewHolder(this, LayoutInflater.from(getContext()).inflate(R.layout.item_msg_feedback, parent, false));
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder rvHolder, int position) {
        FeedbackViewHolder holder = (FeedbackViewHolder) rvHolder;
        FeedbackBean feedback = (FeedbackBean) getData(position);
        holder.feedback = feedback;
        // Types 0 to 6 map to category labels such as goods, logistics and customer service. Any
        // other value leaves the title untouched, so a recycled row keeps the label it last
        // showed.
        switch (feedback.getType()) {
            case 0:
                holder.tvTitle.setText("商品相关");
                break;
            case 1:
                holder.tvTitle.setText("物流状况");
                break;
            case 2:
                holder.tvTitle.setText("客户服务");
                break;
            case 3:
                holder.tvTitle.setText("优惠活动");
                break;
            case 4:
                holder.tvTitle.setText("功能异常");
                break;
            case 5:
                holder.tvTitle.setText("产品建议");
                break;
            case 6:
                holder.tvTitle.setText("其他");
                break;
        }

        // The dot shows for any read value other than 1.
        if (feedback.getRead() == 1) {
            holder.vPot.setVisibility(View.GONE);
        } else {
            holder.vPot.setVisibility(View.VISIBLE);
        }
        holder.tvTime.setText(feedback.getCreateTime());
        holder.tvContent.setText(feedback.getContent());
        // A null reply becomes "", so the row then shows only the app name and colon, the same as
        // an empty reply.
        holder.tvBtnScan.setText(holder.fragment.getString(R.string.app_name) + "：" + (feedback.getReply() == null ? "" : feedback.getReply()));

    }

    @Override
    public final void onResume() {
        super.onResume();
        // FeedbackViewHolder sets read to 1 in place on click, and this rebind makes the dot
        // disappear when the user comes back.
        notifyDataSetChanged();
    }
}
