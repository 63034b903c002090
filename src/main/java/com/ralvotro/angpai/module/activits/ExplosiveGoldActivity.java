/*
 * Builds the best-seller mall screen in onCreateUI. Click, text, editor and touch listeners each
 * get this activity, and a sort bar of four equal-width labels is made in code. An
 * ExplosiveGoldGoodsFragment receives the shared goodsWords before it is placed in mod_content.
 * applySearchAnimation maps an expand progress onto the search bar's alpha and vertical offset.
 */
package com.ralvotro.angpai.module.activits;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.BaseActivity;
import com.ralvotro.angpai.bean.common.GoodsWords;
import com.ralvotro.angpai.module.activits.fragment.ExplosiveGoldGoodsFragment;

/**
 * 动销爆品商城: 爆品商品列表, 可排序(综合/销量/价格/新品)和展开搜索栏搜索。
 * searchState: -1 搜索栏收起, 0 动画中, 1 展开。
 */
public class ExplosiveGoldActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;
    static final String[] SORTS = {"综合", "销量", "价格", "新品"};

    /**
     * The same instance is handed to the goods fragment, so both read one set of search words.
     */
    public final GoodsWords goodsWords = new GoodsWords();
    public ExplosiveGoldGoodsFragment goodsListView;
    public int searchState = -1;
    public LinearLayout searchLayout;
    public EditText searchEdit;
    public TextView searchButton;
    /** 各排序项当前是否升序 */
    private final boolean[] ascending = new boolean[SORTS.length];

    /**
     * 搜索栏展开进度 value(0 收起, 1 展开): 淡入并从上方滑入。
     */
    public static void applySearchAnimation(ExplosiveGoldActivity activity, float value) {
        activity.searchLayout.setAlpha(value);
        // At 0 the bar sits one full height above its place; at 1 the offset is 0. With a height
        // of 80 and a value of 0.5 the bar has alpha 0.5 and sits 40 pixels up.
        activity.searchLayout.setTranslationY((value - 1) * activity.searchLayout.getHeight());
    }

    @Override
    public void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.mod_activity_explosive);
        searchLayout = findViewById(R.id.mod_search_layout);
        searchEdit = findViewById(R.id.mod_search_edit);
        searchButton = findViewById(R.id.mod_search_ok);
        searchButton.setClickable(false);
        findViewById(R.id.mod_back).setOnClickListener(new ExplosiveGoldClickListener(this, 2));
        findViewById(R.id.mod_explosive_hunt).setOnClickListener(new ExplosiveGoldClickListener(this, 0));
        findViewById(R.id.mod_search_close).setOnClickListener(new ExplosiveGoldClickListener(this, 1));
        findViewById(R.id.mod_explosive_mine).setOnClickListener(new ExplosiveGoldClickListener(this, 3));
        findViewById(R.id.mod_explosive_rule).setOnClickListener(new ExplosiveGoldClickListener(this, 4));
        searchEdit.addTextChangedListener(new ExplosiveGoldTextWatcher(this));
        searchEdit.setOnEditorActionListener(new ExplosiveGoldEditorListener(this));
        searchButton.setOnTouchListener(new ExplosiveGoldTouchListener(this));

        SeckillRefreshListener sortListener = new SeckillRefreshListener(this);
        LinearLayout sortBar = findViewById(R.id.mod_sort_bar);
        for (int i = 0; i < SORTS.length; i++) {
            // A final copy of i for the click lambda, so each label keeps its own index.
            final int index = i;
            TextView sort = new TextView(this);
            sort.setText(SORTS[i]);
            sort.setGravity(Gravity.CENTER);
            sort.setOnClickListener(v -> {
                // Each label flips its own flag. The array starts all false, so the first tap on a
                // label gives ascending true, and returning to a label resumes its last direction.
                ascending[index] = !ascending[index];
                sortListener.onOrderChange(sort, index, ascending[index]);
            });
            // Zero width with weight 1 gives each of the four labels a quarter of the bar.
            sortBar.addView(sort, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }

        goodsListView = new ExplosiveGoldGoodsFragment();
        // Set before the commit, so the fragment already holds goodsWords when it starts.
        goodsListView.goodsWords = goodsWords;
        getSupportFragmentManager().beginTransaction().replace(R.id.mod_content, goodsListView).commit();
    }
}
