/*
 * Holds one video page of a media banner; MediaBannerAdapter assigns `videoView` after inflating
 * it.
 */
package app.homelist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gardevan.live.view.replay.ExoVideoView;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public ExoVideoView videoView;

    public VideoViewHolder(View itemView) {
        super(itemView);
    }
}
