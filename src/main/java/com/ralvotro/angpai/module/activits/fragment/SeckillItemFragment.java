/*
 * One flash-sale session: a countdown line above a list of that session's goods. Callers set
 * seckillItem and timeOffset and push goods through setData. onCreateView builds the view in code
 * and draws the countdown once, and calling updateTime again refreshes the text. goodsList and the
 * adapter are created with the fragment, so they outlive a recreated view.
 */
package com.ralvotro.angpai.module.activits.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.common.SeckillItem;
import com.ralvotro.angpai.tools.item.GoodsItemGo;

import app.adapter.GoodsItemAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 一个秒杀场次: 顶部倒计时(距开始/距结束), 下面是该场次的商品。
 * timeOffset 为服务器时间与本机时间之差, 倒计时按服务器时间算。
 */
public class SeckillItemFragment extends Fragment {
    public SeckillItem seckillItem;
    public long timeOffset;
    /**
     * Handed to the adapter at construction; setData refills this same list in place rather than
     * replacing it.
     */
    public final List<Object> goodsList = new ArrayList<>();
    public TextView timeView;

    /**
     * Session start and end strings are parsed with this pattern. Text in any other shape lands in
     * the catch block of updateTime.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);

    public final GoodsItemAdapter adapter = new GoodsItemAdapter(R.layout.re_home_but, goodsList);

    public void setData(List<?> goods) {
        goodsList.clear();
        goodsList.addAll(goods);
        adapter.notifyDataSetChanged();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        timeView = new TextView(inflater.getContext());
        timeView.setGravity(Gravity.CENTER);
        timeView.setPadding(0, 20, 0, 20);
        timeView.setTextColor(Color.parseColor("#E62129"));
        root.addView(timeView);
        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        recyclerView.setAdapter(adapter);
        // 商品行的加购、数量与详情点击
        adapter.setOnItemChildClickListener((a, view, position) -> GoodsItemGo.onItemChildClick(getContext(), adapter, view, position, null));
        // Height 0 with weight 1 lets the list take all the height left below the countdown line.
        root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        // Draws the first countdown text now. If seckillItem is not set yet, updateTime returns
        // early and the line stays empty until it is called again.
        updateTime();
        return root;
    }

    /**
     * 按服务器时间刷新倒计时文字。
     */
    public void updateTime() {
        // Before onCreateView has run, or without a session, there is nothing to draw.
        if (timeView == null || seckillItem == null) return;
        // Shifts the device clock by the server difference. For example, a device running 5 s slow
        // uses timeOffset = 5000 and still counts against server time.
        long now = System.currentTimeMillis() + timeOffset;
        try {
            long start = format.parse(seckillItem.getStartTime()).getTime();
            long end = format.parse(seckillItem.getEndTime()).getTime();
            // Three cases: before the start it counts down to the start, between start and end it
            // counts down to the end, and from the end onward it shows that the session is over.
            if (now < start) {
                timeView.setText("距开始 " + clock(start - now));
            } else if (now < end) {
                timeView.setText("距结束 " + clock(end - now));
            } else {
                timeView.setText("本场已结束");
            }
        } catch (Exception e) {
            // Any exception while parsing falls back to the session's own time text.
            timeView.setText(seckillItem.getTime());
        }
    }

    private static String clock(long millis) {
        // Splits whole seconds into hours, minutes and seconds. For example, 3,725,000 ms gives
        // 3725 s, shown as 01:02:05; hours are not capped at 24.
        long s = millis / 1000;
        return String.format(Locale.CHINA, "%02d:%02d:%02d", s / 3600, s % 3600 / 60, s % 60);
    }
}
