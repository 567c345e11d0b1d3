package app.camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * Holds the completer of a capture request's future, which is completed when the capture ends.
 */
public final class CaptureRequestHolder {
    public CallbackToFutureAdapter.Completer completer;
}
