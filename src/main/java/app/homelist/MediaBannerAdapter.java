/*
 * Feeds goods media to a Banner, showing each entry as an image page or a looping video page. The
 * view type comes from the media item's own type: 1 creates a video holder and any other value
 * creates an image holder. `onBindView` then fills whichever holder it receives. `context` must be
 * assigned before the banner creates holders, because inflation uses it.
 */
package app.homelist;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gardevan.live.view.replay.ExoVideoView;
import com.ralvotro.angpai.R;
import com.ralvotro.angpai.bean.common.GoodsMedia;
import com.ralvotro.angpai.tools.ImageLoader;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public final class MediaBannerAdapter extends BannerAdapter {
    /**
     * Used by onCreateHolder for LayoutInflater; it has to be set after construction and before
     * the first page is created.
     */
    public Context context;


    public MediaBannerAdapter(List datas) {
        super(datas);
    }

    @Override
    public int getItemViewType(int position) {
        // getRealPosition turns the banner's looping position into an index within the data list.
        return ((GoodsMedia) getData(getRealPosition(position))).getType();
    }

    @Override
    public void onBindView(Object holder, Object data, int position, int size) {
        GoodsMedia item = (GoodsMedia) data;
        if (holder instanceof ImageViewHolder) {
            ImageLoader.loadDefaultImage(((ImageViewHolder) holder).image, item.getUrl());
        } else if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoHolder = (VideoViewHolder) holder;
            // An empty URL leaves the video view untouched and does not start playback.
            if (!TextUtils.isEmpty(item.getUrl())) {
                ExoVideoView videoView = videoHolder.videoView;
                videoView.setVisHP(false);
                videoView.setIsLoop(true);
                videoView.setData(item.getUrl());
                // When getSpan is non-empty it is loaded as an image into the view that setFm
                // returns, and that view is then shown; otherwise it is hidden so a recycled page
                // shows no stale image.
                if (!TextUtils.isEmpty(item.getSpan())) {
                    ImageLoader.loadGoodsImage(videoView.setFm(), item.getSpan());
                    videoView.setVisFM(true);
                } else {
                    videoView.setVisFM(false);
                }
                // Playback starts as soon as the page is bound and loops, because setIsLoop(true)
                // was set above.
                videoView.play();
            }
        }
    }

    @Override
    public Object onCreateHolder(ViewGroup parent, int viewType) {
        Context context = this.context;
        if (viewType == 1) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_gdel_banner_play, parent, false);
            VideoViewHolder videoViewHolder = new VideoViewHolder(v);
            videoViewHolder.videoView = v.findViewById(R.id.gdel_banner_play);
            return videoViewHolder;
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_gdel_banner, parent, false);
            ImageViewHolder imageHolder = new ImageViewHolder(v);
            imageHolder.image = v.findViewById(R.id.gdel_banner_img);
            return imageHolder;
        }
    }

}
