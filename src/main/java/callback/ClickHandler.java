package callback;

import android.view.View;

/**
 * Click bridge of the data-binding layouts: one instance per bound click, forwarding each click to the
 * binding together with the id of the listener that received it.
 */
public final class ClickHandler implements View.OnClickListener {
    final ClickCallback mCallback;
    final Listener mListener;
    final int mSourceId;

    public ClickHandler(ClickCallback callback, int sourceId) {
        this.mCallback = callback;
        this.mListener = null;
        this.mSourceId = sourceId;
    }

    public ClickHandler(Listener listener, int sourceId) {
        this.mCallback = null;
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        if (mCallback != null) {
            mCallback.onClick(callbackArg_0, mSourceId);
        } else if (mListener != null) {
            mListener._internalCallbackOnClick(callbackArg_0, mSourceId);
        }
    }

    public interface ClickCallback {
        void onClick(View view, int sourceId);
    }

    public interface Listener {
        void _internalCallbackOnClick(View view, int sourceId);
    }
}
