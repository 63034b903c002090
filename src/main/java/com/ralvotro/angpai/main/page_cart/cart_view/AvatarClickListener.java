package com.ralvotro.angpai.main.page_cart.cart_view;

import android.content.Intent;
import android.view.View;
import android.view.ViewParent;

import app.util2.AppUtils;

import com.ralvotro.angpai.main.MainActivity;
import com.ralvotro.angpai.main.page_home.live_2026.Live06ListActivity;
import com.ralvotro.angpai.main.page_min.qual.QualAddActivity;
import com.ralvotro.angpai.main.page_min.set.SetActivity;
import com.ralvotro.angpai.main.page_min.signIn.del.SignInDelView;
import com.ralvotro.angpai.tools.SingleClickListener;

import live.session.LiveSessionManager;

/**
 * Click sites that need nothing but the clicked view, told apart by code. The popup buttons
 * (acknowledge and cancel) only close their popup, which XXPopup does itself.
 */
public final class AvatarClickListener extends SingleClickListener {
    public final int code;

    public AvatarClickListener(int code) {
        this.code = code;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (code) {
            case 0:
                // 去凑单: back to shopping from a cart combination
                MainActivity.startWithTab(v.getContext(), 1);
                break;
            case 3:
                LiveSessionManager.getInstance().removeFloatView();
                LiveSessionManager.getInstance().release();
                break;
            case 4:
                Live06ListActivity.start(v.getContext());
                break;
            case 8:
                QualAddActivity.Companion.start(v.getContext());
                break;
            case 10:
                ViewParent parent = v.getParent();
                while (parent != null && !(parent instanceof SignInDelView)) {
                    parent = parent.getParent();
                }
                if (parent != null) {
                    ((SignInDelView) parent).getOkHttp();
                }
                break;
            case 14:
                AppUtils.jumpByType(v.getContext(), 5, "/brandArea");
                break;
            case 16:
                v.getContext().startActivity(new Intent(v.getContext(), SetActivity.class));
                break;
            default:
                // 1, 2: "知道了" on the qualification notice; 5, 6, 7, 9, 11, 12, 13: cancel buttons
                break;
        }
    }
}
