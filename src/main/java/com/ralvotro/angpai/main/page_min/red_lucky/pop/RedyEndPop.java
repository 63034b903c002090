/*
 * Centered popup that ends a rain. With a non-empty prize list it shows the title 恭喜中奖 and lists
 * the prizes. With a null or empty list it shows 很遗憾 and an empty list instead. It fills the same
 * pages_pop_redy views as the rule and prize popups.
 */
package com.ralvotro.angpai.main.page_min.red_lucky.pop;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXPopup;
import com.ralvotro.angpai.bean.redyu_bean.RedyJpBean;

import java.util.List;

import app.click2.ViewClickAction;
import app.home.gallery.HomeMultiTypeAdapter;

/**
 * The end of a rain: the prizes its packets held, or none.
 */
public class RedyEndPop extends BaseXPopup {
    public List<RedyJpBean> prizes;

    public RedyEndPop(Context context, List<RedyJpBean> prizes) {
        super(context, BASE_POP_CENTER, new Object[]{prizes});
    }

    @Override
    public void iniCreateData(Object... params) {
        // Takes the list given to the constructor; null stays null and counts as no win.
        prizes = (List<RedyJpBean>) params[0];
    }

    @Override
    public int getLayoutId() {
        return R.layout.pages_pop_redy;
    }

    @Override
    public final void initView() {
        super.initView();
        boolean won = prizes != null && !prizes.isEmpty();
        ((TextView) findViewById(R.id.pages_redy_title)).setText(won ? "恭喜中奖" : "很遗憾");
        ((TextView) findViewById(R.id.pages_redy_text)).setText(won ? "奖品已放入我的奖品" : "本轮未抢到奖品");
        RecyclerView recyclerView = findViewById(R.id.pages_redy_re);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adapter type 17 is the same one the prize popup uses; a loss gets a new empty list
        // rather than null.
        recyclerView.setAdapter(new HomeMultiTypeAdapter(17, won ? prizes : new java.util.ArrayList<>()));
        findViewById(R.id.pages_redy_close).setOnClickListener(new ViewClickAction(this, 7));
    }
}
