/*
 * Row view holder with a RecyclerView field that the constructor never sets, so it stays null
 * until other code assigns it.
 */
package app.home.brand;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GoodsHolder extends RecyclerView.ViewHolder {

    public RecyclerView recyclerView;

    public GoodsHolder(View itemView) {
        super(itemView);
    }
}
