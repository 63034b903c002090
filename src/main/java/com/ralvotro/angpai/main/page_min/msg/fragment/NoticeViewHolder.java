/*
 * Row holder for the notice list. It binds views from the item layout and keeps the bound
 * NoticeData that NoticeListFragment sets. Tapping the row's button opens NoticeDetailActivity
 * with that item under "msgData", the same key the detail screen reads back. The item is then
 * marked read in place, and the server call is left to the detail screen.
 */
package com.ralvotro.angpai.main.page_min.msg.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.common.NoticeData;
import com.ralvotro.angpai.main.page_min.msg.detail.NoticeDetailActivity;
import com.ralvotro.angpai.tools.bind_tool.BindView;
import com.ralvotro.angpai.tools.bind_tool.ButterKnife;
import com.ralvotro.angpai.tools.bind_tool.OnClick;

import java.text.SimpleDateFormat;

public final class NoticeViewHolder extends RecyclerView.ViewHolder {

    public final NoticeListFragment fragment;
    /**
     * Set by the fragment on each bind; the click handler reads it, so a click before the first
     * bind would find it null.
     */
    public NoticeData notice;
    @BindView(R.id.v_pot)
    View vPot;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_status_going)
    TextView tvStatusGo;
    @BindView(R.id.tv_status_end)
    TextView tvStatusEnd;
    @BindView(R.id.fl_img)
    FrameLayout flImg;
    /**
     * Built once per holder in the constructor, with the same pattern the detail screen uses to
     * parse end times.
     */
    public final SimpleDateFormat dateFormat;

    public NoticeViewHolder(@NonNull NoticeListFragment fragment, @NonNull View itemView) {
        super(itemView);
        this.fragment = fragment;
        ButterKnife.bind(this, itemView);
        dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }


    @OnClick(R.id.tv_btn_scan)
    public void onViewClicked() {
        Context context = fragment.getContext();
        int requestCode = NoticeDetailActivity.REQUEST_CODE;
        Intent intent = new Intent(context, NoticeDetailActivity.class);
        // The key must stay "msgData": NoticeDetailActivity reads exactly this key and closes if
        // it is absent.
        intent.putExtra("msgData", notice);
        context.startActivity(intent);
        // Only the in-memory item changes; NoticeDetailActivity receives a serialized copy taken
        // before this line and sends the server read request itself.
        if (this.notice.getRead() == 0) {
            this.notice.setRead(1);
        }
    }
}
