/*
 * Builds a vertical list of promotion rows for a goods item. Each create method checks the goods
 * label for its own code, inflates a row, fills the text, and attaches a click listener. It
 * returns null when the code is absent or filling the row throws. setData clears the container and
 * adds the rows in a fixed order. showDetail shows a popup for a row's message, or a toast when
 * that message has no text.
 */
package com.ralvotro.angpai.tools.item;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXViewGroup;
import com.ralvotro.angpai.bean.goods.Goods;
import com.ralvotro.angpai.bean.goods.GoodsInfoMsg;
import com.ralvotro.angpai.main.page_home.zone_all.pop.GoodsButPop;

import app.adapter.ActionClickListener;
import toast.ToastUtils;

public class GoodsButView extends BaseXViewGroup {
    /**
     * Holds the promotion rows; setData empties it before adding new ones.
     */
    public LinearLayout container;

    public GoodsButView(@NonNull Context context) {
        super(context);
    }

    public GoodsButView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsButView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void iniView() {
        super.iniView();
        container = findViewById(R.id.re_goods_but_lyout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_goods_but;
    }

    //促销活动
    public final View createDiscountView(Goods data) {
        // This row is for code "38". The label test sits outside the try, while failures inside it
        // only make the method return null.
        if (!data.getLabel().contains("38")) {
            return null;
        }
        View view = View.inflate(getContext(), R.layout.re_goods_but_item, null);
        LinearLayout lyout = view.findViewById(R.id.goods_but_lyout);
        GoodsTabsView tab = view.findViewById(R.id.goods_but_tab);
        TextView msg = view.findViewById(R.id.goods_but_msg);

        try {
            // An empty discount list makes get(0) throw, so the catch returns null and no row is
            // added.
            GoodsInfoMsg discountInfo = data.getActivity_discount_info().get(0);
            discountInfo.lable = "38";
            msg.setText(discountInfo.detail);
            tab.setTabs("38");
            // Each row type passes its own integer to GoodsButClickListener: 1 for discounts, 0
            // for reductions, 2 for combinations, 3 for gift notes and 4 for gift items.
            lyout.setOnClickListener(new GoodsButClickListener(this, discountInfo, 1));
            return view;
        } catch (Exception e) {
            return null;
        }
    }

    //满减活动
    public final View createDpmjView(Goods data) {
        if (!data.getLabel().contains("37")) {
            return null;
        }
        // Reduction rows use their own layout, which has no tab view, so no setTabs call is made.
        View view = View.inflate(getContext(), R.layout.re_goods_but_dpmj_item, null);
        LinearLayout lyout = view.findViewById(R.id.goods_but_dpmj_lyout);
        TextView msg = view.findViewById(R.id.goods_but_dpmj_msg);

        try {
            GoodsInfoMsg dpmjInfo = new GoodsInfoMsg();
            // The detail comes from a text field rather than a list entry, so this row does not
            // depend on a list being non-empty.
            dpmjInfo.detail = data.getSingle_reduce_info();
            dpmjInfo.lable = "37";
            msg.setText(dpmjInfo.detail);
            lyout.setOnClickListener(new GoodsButClickListener(this, dpmjInfo, 0));
            return view;
        } catch (Exception e) {
            return null;
        }
    }

    public final View createCombinationView(Goods data) {
        if (!data.getLabel().contains("22")) {
            return null;
        }
        View view = View.inflate(getContext(), R.layout.re_goods_but_item, null);
        LinearLayout lyout = view.findViewById(R.id.goods_but_lyout);
        GoodsTabsView tab = view.findViewById(R.id.goods_but_tab);
        TextView msg = view.findViewById(R.id.goods_but_msg);

        try {
            // Works like the discount row, but takes the first combination entry and uses code
            // "22".
            GoodsInfoMsg combinInfo = data.getActivity_combination_info().get(0);
            combinInfo.lable = "22";
            msg.setText(combinInfo.detail);
            tab.setTabs("22");
            lyout.setOnClickListener(new GoodsButClickListener(this, combinInfo, 2));
            return view;
        } catch (Exception e) {
            return null;
        }
    }

    //赠品说明
    public final View createGiftNoteView(Goods data) {
        if (!data.getLabel().contains("4")) {
            return null;
        }
        View view = View.inflate(getContext(), R.layout.re_goods_but_item, null);
        LinearLayout lyout = view.findViewById(R.id.goods_but_lyout);
        GoodsTabsView tab = view.findViewById(R.id.goods_but_tab);
        TextView msg = view.findViewById(R.id.goods_but_msg);

        try {
            GoodsInfoMsg giftNoteInfo = new GoodsInfoMsg();
            // Gift-note and gift-item rows both take their text from getGiftDesc; they differ only
            // in the code and the listener's integer.
            giftNoteInfo.detail = data.getGiftDesc();
            giftNoteInfo.lable = "4";
            msg.setText(giftNoteInfo.detail);
            tab.setTabs("4");
            lyout.setOnClickListener(new GoodsButClickListener(this, giftNoteInfo, 3));
            return view;
        } catch (Exception e) {
            return null;
        }
    }

    //赠品说明
    public final View createGiftItemView(Goods data) {
        if (!data.getLabel().contains("17")) {
            return null;
        }
        View view = View.inflate(getContext(), R.layout.re_goods_but_item, null);
        LinearLayout lyout = view.findViewById(R.id.goods_but_lyout);
        GoodsTabsView tab = view.findViewById(R.id.goods_but_tab);
        TextView msg = view.findViewById(R.id.goods_but_msg);

        try {
            GoodsInfoMsg giftInfo = new GoodsInfoMsg();
            giftInfo.detail = data.getGiftDesc();
            giftInfo.lable = "17";
            msg.setText(giftInfo.detail);
            tab.setTabs("17");
            lyout.setOnClickListener(new GoodsButClickListener(this, giftInfo, 4));
            return view;
        } catch (Exception e) {
            return null;
        }
    }

    public static void showDetail(@NonNull GoodsButView view, GoodsInfoMsg msg) {
        // A null or empty detail shows a toast instead of opening the popup.
        if (TextUtils.isEmpty(msg.detail)) {
            ToastUtils.show("暂无说明");
        } else {
            GoodsButPop pop = new GoodsButPop(view.getContext(), 1, msg);
            pop.show();
        }
    }

   //返利规则
    public final View createFanliView(Goods data) {
        if (!data.getLabel().contains("43")) {
            return null;
        }
        View view = View.inflate(getContext(), R.layout.re_goods_but_fanli_item, null);
        LinearLayout lyout = view.findViewById(R.id.goods_but_fanli_lyout);
        TextView msg = view.findViewById(R.id.goods_but_fanli_msg);

        try {
            // The rebate rule is parsed as HTML, and this row's listener receives the whole Goods
            // rather than a GoodsInfoMsg.
            msg.setText(Html.fromHtml(data.getGoodsRebateRule()));
            lyout.setOnClickListener(new ActionClickListener(13,this,data));
            return view;
        } catch (Exception e) {
            return null;
        }
    }

    public void setData(Goods goods) {
        // Removing first means a repeated setData call replaces the rows instead of appending to
        // them.
        container.removeAllViews();
        //促销活动
        if (createDiscountView(goods) != null) {
            // Rows are added in this order: discount, combination, reduction, gift note, gift
            // item, then rebate; any type that yields null is skipped.
            container.addView(createDiscountView(goods));
        }
        //组合优惠
        if (createCombinationView(goods) != null) {
            container.addView(createCombinationView(goods));
        }
        //单品满减
        if (createDpmjView(goods) != null) {
            container.addView(createDpmjView(goods));
        }
        //赠送说明
        if (createGiftNoteView(goods) != null) {
            container.addView(createGiftNoteView(goods));
        }

        if (createGiftItemView(goods) != null) {
            container.addView(createGiftItemView(goods));
        }

        //返利规则
        if (createFanliView(goods) != null) {
            container.addView(createFanliView(goods));
        }
    }

}
