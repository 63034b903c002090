package app.media;

import app.banner.BannerView;

/**
 * A track shown in a banner on behalf of its owner; cache holds what the banner drew.
 */
public abstract class MediaTrack {
    public BannerView banner;
    public Object owner;
    public Object cache;

    public abstract void setActive(boolean active);
}
