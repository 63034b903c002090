/*
 * RecyclerView holder for an item view; the constructor leaves image null, so it must be assigned
 * before use.
 */
package app.home3;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public ImageViewHolder(View itemView) {
        super(itemView);
    }
}
