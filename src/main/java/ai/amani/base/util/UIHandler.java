package ai.amani.base.util;

/**
 * An interface to handle all UI related business logic with a generic fashion.
 */

public interface UIHandler {

    void hideKeyBoard();

    void showToast(String message);

    /**
     * Takes a string resource id instead of literal text.
     */
    void showToastWithId(int resource);

    void showError();

    void hideError();

    void showLoader();

    void hideLoader();
}
