package app.banner;

public interface BannerView {
    /** Stops showing what owner put up. */
    void detach(Object owner);
}
