package menus;

/**
 * Told how a download ended.
 */
public interface ImageDownloadCallback {
    void onSuccess();

    void onFailed();
}
