package ai.amani.sdk.interfaces;

/**
 * Login callback: receives whether the SDK login succeeded.
 */
public interface ILoginCallBack {
    /**
     * Receives the login result (true on success).
     */
    void cb(boolean isSuccess);
}
