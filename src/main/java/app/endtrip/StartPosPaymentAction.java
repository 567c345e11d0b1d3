package app.endtrip;

import kotlin.collections.MapsKt;
import app.extensions.ExecuteExtensionsKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.lorvonix.domain.model.parammodel.StartPosPaymentParameter;

import java.util.ArrayList;
import java.util.List;

/**
 * Confirm action of the POS amount popup. It logs the "yes" answer and starts the POS payment
 * request.
 */
public final class StartPosPaymentAction implements Function0 {

    /**
     * The captured owner class instance.
     */
    public final EndTripViewModel viewModel;

    /**
     * The captured data item.
     */
    public final List items;

    /**
     * The captured data item.
     */
    public final List extras;

    /**
     * The captured data item.
     */
    public final String tripId;

    /**
     * The captured amount passed to the POS payment.
     */
    public final long amountCents;

    /**
     * Creates a new anonymous lambda instance.
     * @param viewModel the captured owner class instance.
     * @param items the captured data item.
     * @param extras the captured data item.
     * @param tripId the captured data item.
     * @param amountCents the captured value.
     */
    public StartPosPaymentAction(EndTripViewModel viewModel, ArrayList items, ArrayList extras, String tripId, long amountCents) {
        this.viewModel = viewModel;
        this.items = items;
        this.extras = extras;
        this.tripId = tripId;
        this.amountCents = amountCents;
    }

    @Override
    public final Object invoke() {
        EndTripViewModel owner = this.viewModel;
        // Logged before the request starts, so the answer is recorded even if the payment fails.
        owner.getAnalytics().logEvent("POSAmountPopup", MapsKt.mapOf(new Pair("status", "yes"), new Pair("type", "POST_TRIP")));
        // amountCents, items and extras are fixed when the action is created. taximeterFee and
        // otherTollFee are read from the view model at invoke time.
        StartPosPaymentParameter pointParameter = new StartPosPaymentParameter(this.amountCents, owner.getTaximeterFee(), (ArrayList) this.items, (ArrayList) this.extras, owner.getOtherTollFee(), this.tripId);
        StartPosPaymentRequest2 startPosPaymentRequest2 = new StartPosPaymentRequest2(owner, pointParameter);
        StartPosPaymentSuccessCollector startPosPaymentSuccessCollector = new StartPosPaymentSuccessCollector(owner);
        StartPosPaymentErrorHandler startPosPaymentErrorHandler = new StartPosPaymentErrorHandler(owner);
        ExecuteExtensionsKt.executeWithDefaults$default(owner, startPosPaymentRequest2, startPosPaymentSuccessCollector, startPosPaymentErrorHandler, null, false, 24);
        return Unit.INSTANCE;
    }
}
