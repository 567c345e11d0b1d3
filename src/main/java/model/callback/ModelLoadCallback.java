package model.callback;

/**
 * Single-method callback fired when the model file has loaded.
 */
public interface ModelLoadCallback {

    /**
     * Model file load success.
     */
    void modelFileLoadSuccess();
}
