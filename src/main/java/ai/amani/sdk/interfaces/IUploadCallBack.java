package ai.amani.sdk.interfaces;

/**
 * Upload callback: receives whether the upload succeeded.
 */
public interface IUploadCallBack {
    /**
     * Receives the upload result (true on success).
     */
    void cb(boolean isSuccess);
}
