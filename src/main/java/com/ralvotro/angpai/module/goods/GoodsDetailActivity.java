/*
 * Goods detail screen that swaps two fragments, a goods fragment and a detail fragment, in one
 * container, and gives both the goods id from the launching intent. initCreate reads the id,
 * initView builds both fragments around that id, initData shows the goods fragment first, and
 * initListener wires the radio group and title buttons. The fragments capture goodsId when
 * initView runs, so the id must already be read by then. The two listener classes read the public
 * fragment fields and goodsId directly.
 */
package com.ralvotro.angpai.module.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.d;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.xxbase.BaseXActivity;
import com.ralvotro.angpai.module.goods.fragment.DetailFragment;
import com.ralvotro.angpai.module.goods.fragment.GoodFragment;
import com.ralvotro.angpai.tools.ShopUtils;
import app.util2.AppUtils;

///商品详情
public class GoodsDetailActivity extends BaseXActivity {
    public DetailFragment detailFragment;
    public GoodFragment goodsFragment;
    /**
     * Also used as the type code 0, which selects the goods-detail branch in both listener
     * classes.
     */
    public static final int DEFAULT_TYPE = 0;
    /**
     * Set from the "goodsId" extra, or -1 when the extra is absent.
     */
    public int goodsId;
    public LinearLayout shareButton;
    public LinearLayout historyButton;
    public TextView centerTitle;
    public RadioGroup typeGroup;

    /**
     * Returns without launching when ShopUtils.checkLoginOrRedirect(context) is true, or when
     * AppUtils.isWzTypeOne() is true; otherwise starts this activity with the id.
     */
    public static void start(Context context, int goodsId) {
        if (ShopUtils.checkLoginOrRedirect(context)) {
            return;
        }
       if (AppUtils.isWzTypeOne()){
           return;
       }
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        // The key must match the one read in initCreate.
        intent.putExtra("goodsId", goodsId);
        context.startActivity(intent);
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        Intent intent = getIntent();
        // A missing or negative id finishes the screen. If getIntent returns null, goodsId keeps
        // its default 0 and the screen is not finished.
        if (intent != null) {
            goodsId = intent.getIntExtra("goodsId", -1);
            if (goodsId < 0) {
                finish();
            }
        }
    }

    @Override
    public final boolean ishideBar() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    public final void initView() {
        super.initView();
        shareButton = findViewById(R.id.gdel_title_fx);
        historyButton = findViewById(R.id.gdel_title_ls);
        centerTitle = findViewById(R.id.tv_title_center);
        typeGroup = findViewById(R.id.rg_type);
        // Each fragment gets its own Bundle carrying the same id, and both are stored in fields so
        // the radio listener can switch between them.
        Bundle goodsBundle = new Bundle();
        GoodFragment goodFragment = new GoodFragment();
        goodsBundle.putInt("goodsId", goodsId);
        goodFragment.setArguments(goodsBundle);
        goodsFragment = goodFragment;
        Bundle detailBundle = new Bundle();
        DetailFragment fragment = new DetailFragment();
        detailBundle.putInt("goodsId", goodsId);
        fragment.setArguments(detailBundle);
        detailFragment = fragment;
        centerTitle.setText("商品详情");
    }

    @Override
    public final void initData() {
        super.initData();
        // The goods fragment is shown first, before any radio selection.
        showFragment(goodsFragment);
    }

    @Override
    public final void initListener() {
        super.initListener();
        typeGroup.setOnCheckedChangeListener(new GoodsDetailCheckListener(this, DEFAULT_TYPE));
        findViewById(R.id.iv_btn_back).setOnClickListener(new d(this, 13));
        // Type 0 runs the history-log request branch of the click listener, and type 1 falls to
        // its default branch.
        historyButton.setOnClickListener(new GoodsDetailClickListener(this, DEFAULT_TYPE));
        shareButton.setOnClickListener(new GoodsDetailClickListener(this, 1));
    }

    /**
     * replace removes whatever fragment is in the container, so only one of the two is attached at
     * a time. commit is asynchronous, so the swap takes effect later.
     */
    public final void showFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.fragment_content, fragment);
        transaction.commit();
    }
}
