package com.ralvotro.angpai.base.load;

import android.view.View;
import android.view.ViewGroup;

import com.ralvotro.angpai.base.loading.BaseLoadingView;

/**
 * The app's load look: the app's loading view.
 */
public class DefaultLoad extends com.lornelio.xbase.xui.load.DefaultLoad {

    @Override
    public View createLoadingView(ViewGroup parent) {
        return new BaseLoadingView(parent.getContext());
    }
}
