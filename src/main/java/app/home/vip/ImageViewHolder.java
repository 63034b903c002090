/*
 * Wraps a RecyclerView item view and exposes a public image field; the constructor never sets it,
 * so it stays null until a caller assigns it.
 */
package app.home.vip;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;
    public ImageViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
