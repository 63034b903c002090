/*
 * Builds the item views for a marquee. The viewType chosen at construction decides how every item
 * is cast and which layout is inflated. The inflater field must be set before createItemView runs,
 * because nothing in this class assigns it. A viewType outside 0–3 always throws.
 */
package com.ralvotro.angpai.main.page_home.home.quee;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.home_bean.HomeBanner;
import com.ralvotro.angpai.bean.home_bean.MqrqussList;
import com.ralvotro.angpai.bean.home_bean.wheel.WheelMqrqussList;

import com.gongwen.marqueen.MarqueeFactory;

import search.SearchQueeBean;

/**
 * 跑马灯条目视图
 * */
public final class QueeItemProvider extends MarqueeFactory {


    public final int viewType;
    public LayoutInflater inflater;

    public QueeItemProvider(int viewType) {
        this.viewType = viewType;
    }


    //子view的布局
    @Override
    public View createItemView(Object item) {

        // Java picks a case by its value, so placing default before cases 3 and 0 does not change
        // their matching. Default runs only for viewType values other than 0, 1, 2 and 3.
        switch (viewType){
            // banner附加的说明
            case 1:
                HomeBanner bannerQuee = (HomeBanner) item;
                LinearLayout v4 = (LinearLayout) inflater.inflate(R.layout.view_quee_item, null);
                TextView qu_name1 = v4.findViewById(R.id.qu_name1);
                qu_name1.setText(bannerQuee.name);
                return v4;
            //抽奖信息
            case 2:
                WheelMqrqussList wheelMqrqussList = (WheelMqrqussList) item;
                LinearLayout v5 = (LinearLayout) inflater.inflate(R.layout.view_wheel_quee, null);
                TextView quee_txt = v5.findViewById(R.id.quee_txt);
                // The winner and award names are each wrapped in a red font tag and rendered by
                // Html.fromHtml. For example, user_name "A" and award_name "B" display as 恭喜 A 抽中
                // B！ with A and B in red.
                String content = "恭喜 <font color='red'>" + wheelMqrqussList.user_name + "</font>" +
                        " 抽中 " +
                        "<font color='red'>" + wheelMqrqussList.award_name + "</font>！";
                quee_txt.setText(Html.fromHtml(content));
                return v5;
            // 其余类型：空数据抛出空指针，否则类型不匹配
            default:
                // A null item inflates the layout before throwing NullPointerException. A non-null
                // item throws ClassCastException without inflating anything.
                if (item == null) {
                    LinearLayout v6 = (LinearLayout) inflater.inflate(R.layout.view_redy_quee, null);
                    throw new NullPointerException();
                }
                throw new ClassCastException();
            //搜索信息
            case 3:

                // Search items show only their keyword.
                SearchQueeBean bean3 = (SearchQueeBean) item;
                LinearLayout v3 = (LinearLayout) inflater.inflate(R.layout.view_search_quee_item, null);
                TextView quee_txt3 = v3.findViewById(R.id.qu_txt);
                quee_txt3.setText(bean3.keyword);
                return v3;
            case 0:
                // Type 0 items show the business_name of an MqrqussList.
                MqrqussList mqrqussList = (MqrqussList) item;
                LinearLayout v = (LinearLayout) inflater.inflate(R.layout.view_quee_low_item, null);
                TextView qu_name2 = v.findViewById(R.id.qu_name2);
                qu_name2.setText(mqrqussList.business_name);
                return v;
        }

    }


}
