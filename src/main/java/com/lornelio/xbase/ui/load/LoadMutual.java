package com.lornelio.xbase.ui.load;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the views of a DefaultLoadView's states; a null view keeps the default one.
 */
public interface LoadMutual {
    View createEmptyView(ViewGroup parent);

    View createFaillView(ViewGroup parent);

    View createLoadView(ViewGroup parent);

    View createLoadingView(ViewGroup parent);
}
