/*
 * Forwards each interface call to one stored delegate, cast to the type that call needs: key
 * lookups to a CharacteristicsCache, consumed items to CustomerDetail.a, failures to a
 * PendingResult, and curve inputs through a BottomSheetChatFragment.
 */
package app.util2;

import ai.amani.sdk.modules.customer.detail.CustomerDetail;
import ai.amani.sdk.modules.customer.detail.CustomerDetail$c;

import android.hardware.camera2.CameraCharacteristics;

import app.async.PendingResult;
import app.camera2.CharacteristicsLookup;
import app.camera2.RepeatingRequestWaiter;
import app.camera2.compat.CharacteristicsCache;
import app.function.Callback;
import app.rx.ItemConsumer;
import com.google.android.gms.tasks.OnFailureListener;

public final class CameraKeyReader implements EndTripViewModel, OnFailureListener, CharacteristicsLookup,
        RepeatingRequestWaiter.CharacteristicsSource, ItemConsumer {
    public final Object delegate;

    public CameraKeyReader(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object getCharacteristic(CameraCharacteristics.Key key) {
        return ((CharacteristicsCache) this.delegate).get(key);
    }

    @Override
    public void accept(Object obj) {
        CustomerDetail.a((CustomerDetail$c) (Callback) this.delegate, obj);
    }

    @Override
    public void onFailure(Exception exc) {
        ((PendingResult) this.delegate).fail(exc);
    }

    // Applies the forward curve, then clamps to the range.
    @Override
    public double evaluateCurve(double value) {
        // This cast means the curve works only when the delegate is that fragment; each other
        // method needs a different delegate type, or it throws ClassCastException.
        BottomSheetChatFragment space = (BottomSheetChatFragment) this.delegate;
        return Uj.g.m(space.oetf.evaluateCurve(value), space.min, space.max);
    }
}
