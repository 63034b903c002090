/*
 * Click handler for the two toolbar buttons of GoodsListActivity, chosen by type. Type 0 shows the
 * activity's MoreMenuDialog, creating and caching it on the first click. Any other value opens
 * HuntNewActivity with extra type 1 under request code 122, and GoodsListActivity.onActivityResult
 * applies its result to the search. The click arrives through onNoDoubleClick of
 * SingleClickListener.
 */
package com.ralvotro.angpai.main.page_home.goods_list;

import android.content.Intent;
import android.view.View;

import com.ralvotro.angpai.dialog.MoreMenuDialog;
import com.ralvotro.angpai.module.hunt_list.HuntNewActivity;
import com.ralvotro.angpai.tools.SingleClickListener;

public final class GoodsNoDoubleClickListener extends SingleClickListener {

    public final GoodsListActivity activity;
    public final int type;

    public GoodsNoDoubleClickListener(GoodsListActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    //-------------------------------------------------------------------------------------------------
    @Override
    public final void onNoDoubleClick(View v) {
        switch (type){
            case 0:
                if (activity.filterDialog == null)
                    activity.filterDialog = new MoreMenuDialog(activity);
                activity.filterDialog.showMenu();
                break;
            default:
                //寻花
                Intent intent = new Intent(activity, HuntNewActivity.class);
                intent.putExtra("type", 1);
                activity.startActivityForResult(intent, 122);
                break;
        }
    }

}
