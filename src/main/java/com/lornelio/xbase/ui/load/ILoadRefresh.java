package com.lornelio.xbase.ui.load;

/**
 * Asked to load again after a failed or empty load.
 */
public interface ILoadRefresh {
    void onRefresh();
}
