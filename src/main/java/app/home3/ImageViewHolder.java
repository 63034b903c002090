package app.home3;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.x1_2;

public final class ImageViewHolder extends x1_2 {
    public ImageView image;

    public ImageViewHolder(View itemView) {
        super(itemView);
    }
}
