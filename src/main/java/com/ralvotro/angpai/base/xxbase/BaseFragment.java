/*
 * Base fragment that wraps the subclass layout in a shared container and puts a full-size loading
 * overlay above it. onCreateView builds the overlay hidden, with tap blocking on. The show and
 * hide calls toggle its visibility and do nothing before the view exists. getListener returns a
 * do-nothing listener when none has been set, so callers need no null check.
 */
package com.ralvotro.angpai.base.xxbase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.base.OnAppListener;
import com.ralvotro.angpai.base.loading.BaseLoadingView;

public abstract class BaseFragment extends Fragment {
    /**
     * Created in onCreateView and null before that, which is why every method that touches it
     * checks first.
     */
    private BaseLoadingView mBaseLoadingView;

    public abstract int getLayoutId();

    public OnAppListener.OnViewChangeListener l;

    @Deprecated
    public View setView(int layoutId) {
        return null;
    }

    /**
     * 是否拦截点击
     *
     * @param b true 启用拦截
     */
    public void InterceptClick(boolean b) {
        if (mBaseLoadingView != null) {
            mBaseLoadingView.InterceptClick(b);
        }
    }

    public BaseLoadingView buildLoadingView() {
        mBaseLoadingView = new BaseLoadingView(getContext());
        // Tap blocking is turned on while the overlay is still visible, and then the overlay is
        // hidden. It only blocks taps once it is shown again.
        InterceptClick(true);
        hideLoadingView();
        return mBaseLoadingView;
    }

    public OnAppListener.OnViewChangeListener getListener() {
        // When no listener is set, a new empty one is made on each call, so callbacks are dropped
        // quietly instead of throwing.
        return l == null ? new OnAppListener.OnViewChangeListener() {
            @Override
            public void onCallback(int tag, Object... params) {

            }
        } : l;
    }

    public void hideLoadingView() {
        if (mBaseLoadingView == null) {
            return;
        }
        if (mBaseLoadingView.getVisibility() == View.VISIBLE) {
            // INVISIBLE stops it drawing and, because an invisible view receives no touches, taps
            // reach the content again.
            mBaseLoadingView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.simple_base_fragment, container, false);

        FrameLayout content = inflate.findViewById(R.id.base_fragment_content);
        // A layout id of -1 means there is no subclass layout, so the container holds only the
        // overlay.
        if (getLayoutId() != -1) {
            inflater.inflate(getLayoutId(), content, true);
        }
        // Added after the content so it sits on top. -1 is MATCH_PARENT for both width and height.
        content.addView(buildLoadingView(), new FrameLayout.LayoutParams(-1, -1));
        return inflate;
    }

    public void setOnViewChangeListener(OnAppListener.OnViewChangeListener l) {
        this.l = l;
    }

    public void showLoadingView() {
        if (mBaseLoadingView == null) {
            return;
        }
        if (mBaseLoadingView.getVisibility() != View.VISIBLE) {
            mBaseLoadingView.setVisibility(View.VISIBLE);
        }
    }

    public void showLoadingView(boolean isInterceptClick) {
        if (mBaseLoadingView == null) {
            return;
        }
        // Tap blocking only changes when the overlay goes from hidden to shown. Calling again
        // while it is visible keeps the earlier setting.
        if (mBaseLoadingView.getVisibility() != View.VISIBLE) {
            InterceptClick(isInterceptClick);
            mBaseLoadingView.setVisibility(View.VISIBLE);
        }
    }

}
