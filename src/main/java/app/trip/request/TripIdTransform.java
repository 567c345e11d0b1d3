package app.trip.request;

import com.lorvonix.domain.model.TripOfferUIModel;

import kotlin.jvm.functions.Function1;

/**
 * Turns an offer into its trip id, for the comma-separated id list of the ClearTimeOutOffer event.
 */
public final class TripIdTransform implements Function1<Object, CharSequence> {

    @Override
    public final CharSequence invoke(Object offer) {
        return ((TripOfferUIModel) offer).getId();
    }
}
