package upload;

/**
 * Told how an upload ended.
 */
public interface UploadListener {
    void onUploadResult(boolean success, String message);
}
