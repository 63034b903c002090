/*
 * Moves the scroll bar's thumb so that its place on its track matches how far the strip has
 * scrolled horizontally.
 */
package com.ralvotro.angpai.main.page_home.chinese_herb.view;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Moves the thumb of the shortcut strip's ScrollZyBar along with the strip's scrolling.
 */
public final class ShortcutScrollListener extends RecyclerView.OnScrollListener {
    public final ChShortcutView view;
    public final int kind;

    public ShortcutScrollListener(ChShortcutView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        ScrollZyBar bar = view.scrollBar;
        int range = recyclerView.computeHorizontalScrollRange() - recyclerView.computeHorizontalScrollExtent();
        int track = bar.rootView.getWidth() - bar.scrollBar.getWidth();
        // Example: a scroll range of 1000 with an offset of 250 gives 0.25. On a track of 80
        // pixels the thumb then moves 20. A range of 0 keeps the thumb at the start.
        float offset = range > 0 ? recyclerView.computeHorizontalScrollOffset() / (float) range : 0f;
        bar.scrollBar.setTranslationX(track * offset);
    }
}
