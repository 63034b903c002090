/*
 * Base for the console's ranking cards. iniCreate makes the rank adapter and a search bean capped
 * at 10 rows, and iniView binds the area selector, the period selector and the list. A change on
 * either selector rewrites the search bean and calls requestRankData, which shows loading, runs
 * the subclass's request and fills the list from the reply. Subclasses supply only the title, the
 * action the title tap dispatches and the request itself.
 */
package com.ralvotro.angpai.main_ywy.page_console.consile_home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.base.xxbase.BaseXViewLoadingGroup;
import com.ralvotro.angpai.bean.ywy.PostSearchBean;
import com.ralvotro.angpai.bean.ywy.YwyBangRoot;
import com.ralvotro.angpai.main.page_min.min.ClickDispatcher;
import com.ralvotro.angpai.main_ywy.page_ywymy.daka_ywy.daka_client.DakaClientAdapter;
import com.ralvotro.angpai.tools.DateUtils;

import java.util.ArrayList;

/**
 * A board card of the console: its top 10 for the chosen area (全国, 省区) and period (本月, 今日);
 * the title opens the full board.
 */
public abstract class ConBangCardView extends BaseXViewLoadingGroup {
    public ConStateView districtState;
    public ConStateView timeState;
    public RecyclerView listView;
    public DakaClientAdapter rankAdapter;
    /**
     * Shared filter for every request. limit is set once, address_type comes from the area
     * selector and start_time and end_time come from the period selector; subclasses pass it to
     * their request.
     */
    public PostSearchBean searchBean;

    public ConBangCardView(Context context) {
        super(context);
    }

    public ConBangCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConBangCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The card's title. */
    public abstract String title();

    /** The ClickDispatcher action that opens the full board. */
    public abstract int detailAction();

    /** Requests the board for searchBean; the listener hears 24 (the board) and 25 (done). */
    public abstract void request(OnAppListener.OnHttpListener listener);

    @Override
    public int getLayoutId() {
        return R.layout.pages_view_con_bang;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // Starts empty; requestRankData replaces its data with each board that arrives.
        rankAdapter = new DakaClientAdapter(11, false, new ArrayList<>());
        searchBean = new PostSearchBean();
        // Capping the request at 10 is what keeps the card to a top ten.
        searchBean.limit = 10;
    }

    @Override
    public final void iniView() {
        super.iniView();
        TextView titleText = findViewById(R.id.pages_bang_title);
        titleText.setText(title() + " >");
        districtState = findViewById(R.id.pages_bang_district);
        timeState = findViewById(R.id.pages_bang_time);
        listView = findViewById(R.id.pages_bang_re);
        listView.setAdapter(rankAdapter);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setNestedScrollingEnabled(false);
        districtState.setOnViewChangeListener((action, args) -> {
            // Turns the chosen position into address_type. Position 0 (全国) gives 1 and position 1
            // (省区) gives 2, following the order of the list set further down.
            searchBean.address_type = (int) args[0] + 1;
            // An area change reloads only after a period has set start_time, so no board is
            // requested without a time range.
            if (searchBean.start_time != null) {
                requestRankData();
            }
        });
        timeState.setOnViewChangeListener((action, args) -> {
            // args[1] is turned into a start and end date; element 0 becomes start_time and
            // element 1 becomes end_time.
            ArrayList<String> range = DateUtils.getDateRange((String) args[1], null);
            searchBean.start_time = range.get(0);
            searchBean.end_time = range.get(1);
            requestRankData();
        });
        // The order of these lists fixes the positions the selector listeners above receive.
        ArrayList<String> districts = new ArrayList<>();
        districts.add("全国");
        districts.add("省区");
        districtState.setData(districts);
        ArrayList<String> times = new ArrayList<>();
        times.add("本月");
        times.add("今日");
        timeState.setData(times);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // A tap on the title hands this card and the subclass's detailAction to ClickDispatcher.
        findViewById(R.id.pages_bang_title).setOnClickListener(new ClickDispatcher(this, detailAction()));
    }

    public final void requestRankData() {
        showViewLoading();
        request((action, args) -> {
            if (action == 24) {
                // The rank list is passed through a raw List cast before it is set on the adapter.
                rankAdapter.setNewData((java.util.List) ((YwyBangRoot) args[0]).list);
            }
            // Both 24 and 25 end the loading state; any other action leaves it showing.
            if (action == 24 || action == 25) {
                hideViewLoading();
            }
        });
    }
}
