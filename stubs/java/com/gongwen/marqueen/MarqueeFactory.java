// Stands in for marqueelibrary's MarqueeFactory: holds the items of a marquee and builds one view
// for each.
package com.gongwen.marqueen;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory {
    private List<?> data = new ArrayList<>();

    public abstract View createItemView(Object item);

    public void setData(List<?> data) {
        this.data = data == null ? new ArrayList<>() : data;
    }

    public List<?> getData() {
        return data;
    }
}
