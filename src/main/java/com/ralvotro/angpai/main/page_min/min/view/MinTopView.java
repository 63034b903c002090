/*
 * Builds the mine page's header from R.layout.pages_view_min_top, with a five-column grid of fixed
 * order statuses. iniCreate fills orderBeans and builds orderAdapter on it. iniView finds the text
 * views and attaches that adapter to the grid. initListener uses msgView, orderAll and
 * orderAdapter, so it needs both earlier steps to have run. setData writes only the user name. The
 * getters hand the adapter, message view and all-orders view to whatever owns this view.
 */
package com.ralvotro.angpai.main.page_min.min.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.min_bean.MinTopBean;
import com.ralvotro.angpai.bean.user_bean.XUserBean;
import com.ralvotro.angpai.main.page_min.msg.MsgActivity;
import com.ralvotro.angpai.main.page_min.set.SetActivity;
import com.ralvotro.angpai.module.order.OrderMangerActivity;
import com.ralvotro.angpai.web.CommonWebActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Head of the mine page: the user's name and rank, messages, settings and the order shortcuts. An
 * order shortcut opens the order list at its status (position + 1), 售后 the after-sales page.
 */
public class MinTopView extends BaseXViewGroup {
    public TextView nameText;
    public TextView rankText;
    public TextView msgView;
    public TextView orderAll;
    /**
     * Backing list of orderAdapter; a bean's index here is the grid position the click handler
     * receives.
     */
    public List<MinTopBean> orderBeans;
    private BaseQuickAdapter<MinTopBean, BaseViewHolder> orderAdapter;

    public MinTopView(Context context) {
        super(context);
    }

    public MinTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pages_view_min_top;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        orderBeans = new ArrayList<>();
        // This order fixes the positions: 待付款 is position 0 and opens status 1, and 已完成 is
        // position 3 and opens status 4.
        for (String title : new String[]{"待付款", "待发货", "待收货", "已完成", "售后"}) {
            MinTopBean bean = new MinTopBean();
            bean.title = title;
            orderBeans.add(bean);
        }
        orderAdapter = new BaseQuickAdapter<MinTopBean, BaseViewHolder>(R.layout.re_min_center_item, orderBeans) {
            @Override
            protected void convert(BaseViewHolder helper, MinTopBean item) {
                // A bean with number 3 reads 待付款(3); a number of zero or less shows the title
                // alone.
                helper.setText(R.id.re_cen_top_text, item.number > 0 ? item.title + "(" + item.number + ")" : item.title);
            }
        };
    }

    @Override
    public final void iniView() {
        super.iniView();
        nameText = findViewById(R.id.pages_min_name);
        rankText = findViewById(R.id.pages_min_rank);
        msgView = findViewById(R.id.pages_min_msg);
        orderAll = findViewById(R.id.pages_min_order_all);
        RecyclerView recyclerView = findViewById(R.id.pages_min_order_re);
        // Five columns keep all five statuses on one row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recyclerView.setAdapter(orderAdapter);
        // With nested scrolling off, the grid moves with the enclosing page instead of scrolling
        // on its own.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public final void initListener() {
        super.initListener();
        findViewById(R.id.pages_min_set).setOnClickListener(v -> com.fuiou.pay.lib.bank.activity.a_2.s(getContext(), SetActivity.class));
        msgView.setOnClickListener(v -> MsgActivity.start(getContext()));
        // The all-orders entry passes 0, one below the first shortcut's status 1.
        orderAll.setOnClickListener(v -> OrderMangerActivity.start(getContext(), 0));
        orderAdapter.setOnItemClickListener((adapter, view, position) -> {
            // 售后 is matched by title, not by position, so it never reaches the position + 1
            // branch, which would give it status 5.
            if ("售后".equals(orderBeans.get(position).title)) {
                CommonWebActivity.launchWithUrl(getContext(), "https://web.shop.example/#/shOrderList");
            } else {
                OrderMangerActivity.start(getContext(), position + 1);
            }
        });
    }

    public void setData(XUserBean user) {
        // Both user and user.user_info must be non-null here.
        nameText.setText(user.user_info.username);
    }

    /**
     * This is the adapter bound to orderBeans, so a change to a bean only shows after a notify
     * call on it.
     */
    public BaseQuickAdapter<MinTopBean, BaseViewHolder> getOrderAdapter() {
        return orderAdapter;
    }

    public View getMsgView() {
        return msgView;
    }

    public View getOrderAll() {
        return orderAll;
    }
}
