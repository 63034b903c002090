/*
 * Caches the root view from the parent class's onCreateView so that each fragment instance builds
 * and sets up its view only once, and hands the same view back on later calls. Subclasses that
 * return true from isRegisterEventBus are registered with the default EventBus on that first build
 * and unregistered in onDestroy. The set-up hooks run once, in the order initCreate, initView,
 * initListener, initData. initEvery runs on every resume while the fragment is shown and every
 * time it is un-hidden, and the isVisible flag carries the hidden state from onHiddenChanged to
 * onResume.
 */
package com.ralvotro.angpai.base.xxbase;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.ralvotro.angpai.base.xxbase.event.MsgEvent;
import com.ralvotro.angpai.tools.StatusBarHelper;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public abstract class BaseXFragment extends BaseFragment implements View.OnClickListener {
    /**
     * 缓存视图, 不需要回收
     */
    protected View mRoot;
    /**
     * Fragment当前状态是否可见
     */
    private boolean isVisible = true;

    /**
     * 获取子Fragment
     */
    public <T extends Fragment> T findChildFragment(Class<T> fragment) {
        // Without a child fragment manager there is nothing to search, so the result is null.
        if (getChildFragmentManager() == null)
            return null;

        List<Fragment> fragments = getChildFragmentManager().getFragments();
        if (fragments != null) {
            // Returns the first match in the manager's list order. A subclass of the requested
            // class also matches, and null means no child matched.
            for (Fragment item : fragments) {
                if (fragment.isInstance(item)) {
                    // The unchecked cast holds because isInstance has just accepted the item.
                    return (T) item;
                }
            }
        }
        return null;
    }

    public <T extends View> T findViewById(int id) {
        // Searches only the cached root, so any call before the first onCreateView returns null.
        if (mRoot == null) return null;
        return mRoot.findViewById(id);
    }

    public StatusBarHelper getImmersionBar() {

        // getActivity is null while the fragment is detached, and the helper is built from that
        // value all the same. A new helper is made on each call.
        FragmentActivity activity = getActivity();

        return new StatusBarHelper(activity);
    }

    public View getRootView(){
        return mRoot;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null root means this is the first build. After that, the branch below reuses the
        // cached view and no hook runs again.
        if (mRoot == null) {
            mRoot = super.onCreateView(inflater, container, savedInstanceState);
            //注册eventbus
            if (isRegisterEventBus()) {
                EventBus eventBus = EventBus.getDefault();
                boolean registered;
                // register is called only when this fragment is not registered yet.
                synchronized (eventBus) {
                    // The registry check is made while holding the default bus's monitor. A second
                    // first-build after onDestroy skips registration if the fragment is still on
                    // the bus.
                    registered = eventBus.isRegistered(this);
                }
                if (!registered) {
                    EventBus.getDefault().register(this);
                }
            }
            // Hooks run in this fixed order, so initView can rely on work done in initCreate, and
            // initData can rely on views and listeners already being set.
            initCreate(mRoot);
            initView();
            initListener();
            initData();
        } else {
            // The framework attaches the returned view to a container, and a view that still has a
            // parent cannot be added again, so the cached root is first detached from its old
            // parent.
            ViewGroup parent = (ViewGroup) mRoot.getParent();
            if (parent != null) {
                parent.removeView(mRoot);
            }
        }
        return mRoot;
    }

    /**
     * 是否使用EventBus之前要先确保注册了该类, 需要重写接受消息方法
     */
    public boolean isRegisterEventBus() {
        // Defaults to false, so no fragment touches EventBus unless it overrides this.
        return false;
    }

    /**
     * 传递消息, 子类中需重写该方法, 同时也要加上@Subscribe(threadMode = ThreadMode.MAIN)注解
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(MsgEvent event) {
    }

    @Override
    public void onDestroy() {
        // Mirrors the check at creation, so unregister is called only when the bus actually holds
        // this fragment.
        if (isRegisterEventBus()) {
            EventBus eventBus = EventBus.getDefault();
            boolean registered;
            synchronized (eventBus) {
                registered = eventBus.isRegistered(this);
            }
            if (registered) {
                EventBus.getDefault().unregister(this);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // isVisible starts true, so a fragment that has never been hidden runs initEvery on every
        // resume.
        isVisible = !hidden;

        if (!hidden) {
            initEvery();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment resumed while hidden, for example when its activity returns, skips initEvery
        // until it is shown again.
        if (isVisible) {
            initEvery();
        }
    }

    /**
     * Ids are looked up in the cached root, and ids with no view are skipped silently.
     */
    public void setOnClick(int... ids) {
        for (int id : ids) {
            View view = findViewById(id);
            if (view != null)
                view.setOnClickListener(this);
        }
    }

    public void setOnClick(View... views) {
        for (View view : views) {
            if (view != null)
                view.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Declared abstract again so that every subclass must supply its own layout id.
     */
    @Override
    public abstract int getLayoutId();

    /**
     * 首次创建根视图后执行
     */
    public void initCreate(View view) {}

    public void initData() {}

    /**
     * 初始化
     * 生命周期
     */
    public void initEvery(){}

    public void initListener() {}

    public void initView() {}

}
