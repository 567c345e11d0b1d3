package app.rating;

import android.widget.RatingBar;

/**
 * Rating bridge of the data-binding layouts: one instance per bound rating bar, forwarding each
 * rating change to the binding together with the id of the listener that received it.
 */
public final class OnRatingBarChangeListener implements RatingBar.OnRatingBarChangeListener {
    final RatingCallback mListener;
    final int mSourceId;

    public OnRatingBarChangeListener(RatingCallback listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        mListener._internalCallbackOnRatingChanged(mSourceId, ratingBar, rating, fromUser);
    }

    public interface RatingCallback {
        void _internalCallbackOnRatingChanged(int sourceId, RatingBar ratingBar, float rating, boolean fromUser);
    }
}
