/*
 * View holder whose only added state is a public recycler view field, which this constructor
 * leaves unset for callers to fill.
 */
package app.adapter3;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class HomeGridHolder extends RecyclerView.ViewHolder {
    public RecyclerView recyclerView;
    public HomeGridHolder(View view) {
        super(view);
    }
}
