/*
 * Gives filter fragments access to their host activity: getScreenUI returns the host only when it
 * implements ScreenUi, and getWords fetches the activity's shared GoodsWords filter object.
 */
package com.ralvotro.angpai.main.page_home.goods_list.screen.base;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralvotro.angpai.bean.common.GoodsWords;
import com.ralvotro.angpai.main.page_home.goods_list.GoodsListActivity;

import screen.ScreenUi;

public class BaseScreenFragment extends Fragment {

    private GoodsWords words;

    public final ScreenUi getScreenUI(){
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof ScreenUi){
            return (ScreenUi) fragmentActivity;
        }

        return null;
    }

    /**
     * Caches the first non-null result. A ScreenUi host is cast to GoodsListActivity, so any other
     * ScreenUi host throws ClassCastException. Returns null while detached or under a host that is
     * not ScreenUi.
     */
    public final GoodsWords getWords(){
        if (words != null) return words;

        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity instanceof ScreenUi){

            words = ((GoodsListActivity)((ScreenUi) fragmentActivity)).goodsWords;
        }

        return words;
    }

}
