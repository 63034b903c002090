/*
 * Starts a search when the view it is attached to is released while the search bar is fully shown:
 * it copies the search box text into goodsWords.keyWords, calls SearchHelper.beforeSearch and
 * reloads the goods list.
 */
package com.ralvotro.angpai.module.activits;

import android.view.MotionEvent;
import android.view.View;

import com.ralvotro.angpai.bean.common.GoodsWords;

import search.SearchHelper;

public final class ExplosiveGoldTouchListener implements View.OnTouchListener {
    public final ExplosiveGoldActivity activity;

    public ExplosiveGoldTouchListener(ExplosiveGoldActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 1 is MotionEvent.ACTION_UP; returning false in every other case lets the view
        // handle down and move events normally.
        if (motionEvent.getAction() != 1 || this.activity.searchState != 1) {
            return false;
        } else {
            String str = com.fuiou.pay.lib.bank.activity.a_2.j(this.activity.searchEdit);
            GoodsWords goodsWords = this.activity.goodsWords;
            goodsWords.keyWords = str;
            SearchHelper.beforeSearch(this.activity);
            this.activity.goodsListView.refreshAndLoading();
            return true;
        }
    }
}
