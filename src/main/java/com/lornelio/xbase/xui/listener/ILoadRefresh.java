package com.lornelio.xbase.xui.listener;

/**
 * Asked to load again after a failed or empty load.
 */
public interface ILoadRefresh {
    void onRefresh();
}
