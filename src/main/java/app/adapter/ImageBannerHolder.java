/*
 * Holds one banner image view; the constructor leaves image null, so whoever creates the holder
 * assigns it after inflation.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageBannerHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public ImageBannerHolder(View view) {
        super(view);
    }
}
