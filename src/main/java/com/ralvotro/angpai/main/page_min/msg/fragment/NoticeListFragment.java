/*
 * Shows a paged, pull-to-refresh list of notices in a fragment built on BaseListFragment.
 * requestData asks CommonApi for one page and passes the reply to NoticeRequestCallback together
 * with this fragment and the page number. onCreateRvViewHolder inflates one row per item, and
 * onBindRvViewHolder fills it from the NoticeData at that position. Each row shows a time, a
 * title, an optional picture, HTML content, an unread dot and an ended-or-ongoing status, and
 * onResume rebinds the visible rows from the current data.
 */
package com.ralvotro.angpai.main.page_min.msg.fragment;

import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.exoplayer.q_2;
import androidx.recyclerview.widget.RecyclerView;

import com.lornelio.xbase.ui.old.BaseListFragment;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.dao.CommonApi;
import com.ralvotro.angpai.bean.common.NoticeData;
import com.ralvotro.angpai.tools.ImageLoader;

import links.SpanClickMovementMethod;

public class NoticeListFragment extends BaseListFragment {
    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position) {
        NoticeViewHolder vh = (NoticeViewHolder) holder;
        NoticeData data = (NoticeData) getData(position);
        // The holder keeps the notice it is bound to, and the same holder is handed to the click
        // handler below, so that handler sees the row's current notice.
        vh.notice = data;
        vh.tvTime.setText(data.getCreatTime());
        vh.tvTitle.setText(data.getTitle());
        // An empty or null picture hides the whole image frame. Rows are recycled, so each branch
        // sets the visibility explicitly rather than relying on the previous state.
        if (TextUtils.isEmpty(data.getPicture())) {
            vh.flImg.setVisibility(View.GONE);
        } else {
            ImageLoader.loadImageWithPlaceholders(vh.ivImg, data.getPicture(),
                    R.drawable.icon_img_default_1, R.drawable.icon_img_default_1);
            vh.flImg.setVisibility(View.VISIBLE);
        }
        // Content is HTML turned into styled spans. A new movement method is set on every bind so
        // that span clicks are tied to this holder.
        Spanned spanned = Html.fromHtml(data.getContent());
        vh.tvContent.setText(spanned);
        vh.tvContent.setMovementMethod(
                new SpanClickMovementMethod(new q_2(vh, 17)
                ));
        // Only a read value of exactly 1 hides the dot. Any other value, such as 0 or 2, shows it
        // as unread.
        if (data.getRead() == 1) {
            //read
            vh.vPot.setVisibility(View.GONE);
        } else {
            vh.vPot.setVisibility(View.VISIBLE);
        }
        try {
            // The end time is parsed with the holder's dateFormat and compared with the clock at
            // bind time. If now is later, only the ended label shows; otherwise only the ongoing
            // label shows.
            if (System.currentTimeMillis() > vh.dateFormat.parse(data.getEndTime()).getTime()) {
                vh.tvStatusEnd.setVisibility(View.VISIBLE);
                vh.tvStatusGo.setVisibility(View.GONE);
            } else {
                vh.tvStatusEnd.setVisibility(View.GONE);
                vh.tvStatusGo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // If the end time is missing or cannot be parsed, any exception lands here and both
            // status labels are hidden.
            vh.tvStatusEnd.setVisibility(View.GONE);
            vh.tvStatusGo.setVisibility(View.GONE);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_msg_notice, parent, false);
        return new NoticeViewHolder(this, itemView);
    }

    @Override
    public final View createRefreshEmptyView(ViewGroup parentView) {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty, parentView, false);
    }

    @Override
    public final boolean canRefresh() {
        return true;
    }

    @Override
    public final boolean canLoadmore() {
        return true;
    }

    @Override
    public final void requestData(int page) {
        // Each call requests a single page, and the callback is given the requested page number.
        CommonApi.buildNoticeApi(page).submit(new NoticeRequestCallback(this, page));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Status labels depend on the time of binding and read dots on the data, so rebinding on
        // return refreshes both.
        notifyDataSetChanged();
    }
}
