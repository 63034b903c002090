/*
 * Deferred action that captures a play activity, a prize and a type at construction and shows
 * nothing until execute builds and shows a LivePrizePop from them.
 */
package com.ralvotro.angpai.main.page_home.live_2026;

import com.ralvotro.angpai.bean.live_bean.PostPrize;
import com.ralvotro.angpai.main.page_home.live_2026.pop.LivePrizePop;
import com.ralvotro.angpai.main.page_home.live_2026.view.ActionCallback;

public final class PrizePopAction implements ActionCallback {

    public final int type;
    public final Live06PlayActivity activity;
    public final PostPrize prize;



    public PrizePopAction(Live06PlayActivity activit, PostPrize prizes, int types) {

        this.type = types;
        this.activity = activit;
        this.prize = prizes;


    }

    @Override
    public void execute() {

        PostPrize prizes = prize;
        Live06PlayActivity activit = activity;
        // Type 0 and every other value take the same step, building a new LivePrizePop from the
        // stored activity and prize and showing it.
        switch (type){
            case 0:
                new LivePrizePop(activit, prizes).show();
                break;
            default:
                new LivePrizePop(activit, prizes).show();
                break;
        }

    }



}
