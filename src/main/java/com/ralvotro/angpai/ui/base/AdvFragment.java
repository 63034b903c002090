/*
 * Fragment whose view is a BaseAdvView built in code. datas is owned by the fragment, so data set
 * before onCreateView is applied when the view is built, and data set later is pushed straight to
 * the view.
 */
package com.ralvotro.angpai.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ralvotro.angpai.base.BaseAdvView;
import com.ralvotro.angpai.bean.common.HomeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告轮播页: 数据可在视图创建前后给出, 视图创建后开始自动翻页。
 */
public class AdvFragment extends Fragment {
    /**
     * Final and reused: setDatas clears and refills the same list instance that is handed to
     * advView.
     */
    public final List<HomeItem> datas = new ArrayList<>();
    public BaseAdvView advView;

    public static AdvFragment newInstance() {
        AdvFragment fragment = new AdvFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        advView = new BaseAdvView(inflater.getContext());
        advView.setDatas(datas);
        // Sliding starts every time the view is created, including after the fragment's view is
        // recreated.
        advView.startSlide();
        return advView;
    }

    public void setDatas(List<HomeItem> list) {
        datas.clear();
        // A null list leaves datas empty, and that empty list is still pushed to the view.
        if (list != null) {
            datas.addAll(list);
        }
        if (advView != null) {
            advView.setDatas(datas);
        }
    }
}
