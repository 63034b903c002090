// Stands in for marqueelibrary's item click listener: the view tapped and the item it shows.
package com.gongwen.marqueen.util;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, Object data);
}
