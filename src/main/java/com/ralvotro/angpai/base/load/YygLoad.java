package com.ralvotro.angpai.base.load;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralvotro.angpai.R;

/**
 * The app's list load look: the app's loading view and the app's empty layout.
 */
public class YygLoad extends DefaultLoad {

    @Override
    public View createEmptyContent(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_base_empty, parent, false);
    }
}
