/*
 * Holds one cell of CateAdapter's image grid. onBindViewHolder stores the cell's URL here, and a
 * tap on the image starts PicturePreviewActivity from the adapter's activity, passing that URL as
 * the "url" extra.
 */
package clinic.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvotro.angpai.R;
import com.ralvotro.angpai.ui.activits.PicturePreviewActivity;

public final class ImageViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public final ImageView image;
    public String url;
    public final CateAdapter adapter;

    public ImageViewHolder(CateAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.image = itemView.findViewById(R.id.iv_img);
        this.image.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        // Does nothing while the URL is null or empty, for example before the holder has been
        // bound.
        if (!TextUtils.isEmpty(url)) {
            Context context = adapter.activity;
            String imageUrl = url;
            Intent intent = new Intent(context, PicturePreviewActivity.class);
            intent.putExtra("url", imageUrl);
            context.startActivity(intent);
        }
    }
}
