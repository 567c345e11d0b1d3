/*
 * Forwards a click on a view to the service's handleOfferClick with the offer captured at
 * construction, so each offer needs its own listener instance.
 */
package app.trip.coroutine;

import android.view.View;

import app.service.BaseService;
import com.lorvonix.domain.model.TripOfferUIModel;

public final class TripOfferClickListener implements View.OnClickListener {
    public final BaseService presenter;
    public final TripOfferUIModel offer;

    public TripOfferClickListener(BaseService presenter, TripOfferUIModel offer) {
        this.presenter = presenter;
        this.offer = offer;
    }

    @Override
    public final void onClick(View v) {
        this.presenter.handleOfferClick(this.offer);
    }
}
