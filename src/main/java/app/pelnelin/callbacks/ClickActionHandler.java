/*
 * Adapts one Kotlin Function1 callback to eleven unrelated screen actions. The int kind, fixed at
 * construction, picks a branch, and that branch casts target to the owning screen, view model or
 * widget and casts obj to the emitted value. The branches cover fee entry on the payment screen,
 * toolbar back, home confirmation, dialog close, the end-trip loading overlay, tinting the status
 * bar from a loyalty image, opening OTP validation, republishing trip availability, opening map
 * search, launching pre-trip payment and resetting route suggestions. Nothing is stored between
 * calls, and every branch returns Unit.INSTANCE.
 */
package app.pelnelin.callbacks;

import kotlin.Unit;

import kotlin.Pair;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import clicks.SpannableMessageDialog;
import app.analytics.EventTracker;
import app.extensions.GenericExtensionsKt;
import app.home.viewmodel.HomeFragment;
import app.home.viewmodel.HomeViewModel;
import app.hilt2.SearchQueryFragment;
import app.map.EventSink;
import app.nexttrip.NextTripFragment;
import app.onboarding.ApplyOnboardingFragment;
import otpvalidation.OtpValidationFragment;
import app.sytavia.SytaViaFragment;
import evnevo.EvneVoFragment;
import app.routeselect.RouteSelectionFragment;
import app.trip3.TripViewModel;
import app.endtrip.EndTripFragment;
import app.loyalty2.LoyaltyFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import callback.Action;

import com.lorvonix.domain.model.OTPType;
import com.lorvonix.domain.model.PaymentSourceType;
import com.lorvonix.ui.pelnelin.payment.PelneLinPaymentActivity;
import com.lorvonix.widget.toolbar.AppToolbar;
import com.yandex.mapkit.search.SuggestSession;

import ui.base2.BaseDialogFragment;

/**
 * Same dispatch as the other handlers: kind selects the branch and the required types of
 * target and obj.
 */
public final class ClickActionHandler implements Function1 {
    /**
     * Branch selector: values 0 to 9 have their own case, and any other value, negative ones
     * included, falls to the default route-suggestion branch.
     */
    public final int kind;
    /**
     * Receiver of the action; its required class depends on kind, for example
     * PelneLinPaymentViewModel for 0 and RouteSelectionFragment for the default branch.
     */
    public final Object target;

    /**
     * Argument order is target first, then kind, the reverse of the field order.
     */
    public ClickActionHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int fee;
        Bitmap createBitmap;
        int width;
        int height;
        Window window;
        Intent intent2;
        switch (this.kind) {
            case 0:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                PelneLinPaymentViewModel viewModel = (PelneLinPaymentViewModel) this.target;
                // getClass() here only forces a NullPointerException on a null view model before
                // any of its fields is touched.
                viewModel.getClass();
                // Input that is not a number leaves the current fee untouched.
                try {
                    // An empty string counts as a fee of 0, so clearing the field resets the fee.
                    // Text such as "12a", or a value above Integer.MAX_VALUE, makes parseInt throw
                    // before baseFee changes.
                    if (it.length() != 0) {
                        fee = Integer.parseInt(it.toString());
                    } else {
                        fee = 0;
                    }
                    // The fee is stored before the formatted text is published and before
                    // calculateTotalFee runs, so the total is computed from the new fee.
                    viewModel.baseFee = fee;
                    viewModel.commissionText.setValue(GenericExtensionsKt.formatPriceNoDecimals(fee));
                    viewModel.calculateTotalFee();
                    return Unit.INSTANCE;
                } catch (Exception unused) {
                    return Unit.INSTANCE;
                }
            case 1:
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");
                // The back listener is optional; with none set, the click does nothing.
                Action action = ((AppToolbar) this.target).backListener;
                if (action != null) {
                    action.run();
                }
                return Unit.INSTANCE;
            case 2:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                HomeViewModel homeViewModel = ((HomeFragment) this.target).getViewModel();
                homeViewModel.confirmMutable.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 3:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                SpannableMessageDialog messageDialog = (SpannableMessageDialog) this.target;
                // The close callback runs before dismiss, while the dialog is still showing.
                Function0<Unit> function0 = messageDialog.getCloseCallback();
                if (function0 != null) {
                    function0.invoke();
                }
                messageDialog.dismiss();
                return Unit.INSTANCE;
            case 4:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                EndTripFragment endTripFragment = (EndTripFragment) this.target;
                // A true value shows the shared loading overlay, and false hides it.
                if (booleanValue) {
                    endTripFragment.getSharedViewModel().getOverlayManager().showLoading();
                    return Unit.INSTANCE;
                }
                endTripFragment.getSharedViewModel().getOverlayManager().hide();
                return Unit.INSTANCE;
            case 5:
                Drawable drawable2 = (Drawable) obj;
                Intrinsics.checkNotNullParameter(drawable2, "it");
                LoyaltyFragment loyaltyFragment = (LoyaltyFragment) this.target;
                loyaltyFragment.getClass();
                int intrinsicWidth = drawable2.getIntrinsicWidth();
                int intrinsicHeight = drawable2.getIntrinsicHeight();
                // A bitmap drawable whose bitmap already matches the intrinsic size is used as is;
                // otherwise it is scaled to that size, so a 200x200 bitmap reported as 100x100 is
                // scaled down.
                if (drawable2 instanceof BitmapDrawable) {
                    BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable2;
                    if (bitmapDrawable.getBitmap() == null) {
                        throw new IllegalArgumentException("bitmap is null");
                    }
                    if (intrinsicWidth == bitmapDrawable.getBitmap().getWidth() && intrinsicHeight == bitmapDrawable.getBitmap().getHeight()) {
                        createBitmap = bitmapDrawable.getBitmap();
                    } else {
                        createBitmap = Bitmap.createScaledBitmap(bitmapDrawable.getBitmap(), intrinsicWidth, intrinsicHeight, true);
                    }
                } else {
                    // Other drawables are rendered into a fresh ARGB_8888 bitmap. Their bounds are
                    // saved first and restored after drawing, so the drawable keeps its on-screen
                    // placement.
                    Rect bounds = drawable2.getBounds();
                    int left = bounds.left;
                    int top = bounds.top;
                    int right = bounds.right;
                    int bottom = bounds.bottom;
                    createBitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888);
                    drawable2.setBounds(0, 0, intrinsicWidth, intrinsicHeight);
                    drawable2.draw(new Canvas(createBitmap));
                    drawable2.setBounds(left, top, right, bottom);
                }
                // Sample the colour near the top-left area, within the first 100 pixels.
                int width2 = createBitmap.getWidth();
                if (width2 > 100) {
                    width = 100;
                } else {
                    width = width2;
                }
                int height2 = createBitmap.getHeight();
                if (height2 > 100) {
                    height = 100;
                } else {
                    height = height2;
                }
                // The pixel is read at the centre of the clamped area: a 300x60 bitmap gives width
                // 100 and height 60, so the pixel at (50, 30) is read.
                int pixel = createBitmap.getPixel(width / 2, height / 2);
                int red = Color.red(pixel);
                int green = Color.green(pixel);
                int blue = Color.blue(pixel);
                Activity activity = loyaltyFragment.getActivity();
                if (activity != null && (window = activity.getWindow()) != null) {
                    // Color.rgb rebuilds an opaque colour, so any transparency in the sampled
                    // pixel is dropped. Nothing is set when the fragment has no activity or
                    // window.
                    window.setStatusBarColor(Color.rgb(red, green, blue));
                }
                return Unit.INSTANCE;
            case 6:
                Integer timeSpan = (Integer) obj;
                Intrinsics.checkNotNull(timeSpan);
                ApplyOnboardingFragment onboardingFragment = (ApplyOnboardingFragment) this.target;
                // The OTP screen receives the countdown span, the CANDIDATE OTP type and the phone
                // number as typed in the onboarding input.
                Bundle bundleOf = androidx.core.os.BundleKt.bundleOf(new Pair("timeSpan", timeSpan), new Pair("otpType", OTPType.CANDIDATE), new Pair("phone_number", String.valueOf(onboardingFragment.getBinding().inputEdit.getText())));
                onboardingFragment.showFragment(new OtpValidationFragment(), "OTP_VALIDATION", bundleOf, true);
                return Unit.INSTANCE;
            case 7:
                // Any emitted value republishes the current availability.
                ((Boolean) obj).getClass();
                TripViewModel viewModel2 = ((NextTripFragment) this.target).getTriptripviewmodel();
                Boolean availability = viewModel2.getTripManager().enabled;
                GenericExtensionsKt.postSuccess(viewModel2.getAvailabilityLiveData(), availability);
                return Unit.INSTANCE;
            case 8:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((SytaViaFragment) this.target).showFragment(new SearchQueryFragment(), "MAP_SEARCH_QUERY");
                return Unit.INSTANCE;
            case 9:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                EvneVoFragment evneVoFragment = (EvneVoFragment) this.target;
                Context activity2 = evneVoFragment.getActivity();
                if (activity2 != null) {
                    // The payment screen opens only while the fragment is attached to an activity,
                    // and it is tagged with PRE_TRIP as its page source.
                    intent2 = new Intent(activity2, (Class<?>) PelneLinPaymentActivity.class);
                    intent2.putExtra("page_source", PaymentSourceType.PRE_TRIP);
                    activity2.startActivity(intent2, null);
                }
                // The click is logged even when no activity was available to start the payment
                // screen.
                EventTracker.Defaults.logEvent(evneVoFragment.getViewModel().analytics, "pelnelin_pre_trip_button_clicked");
                return Unit.INSTANCE;
            default:
                // Only a true value resets the current suggest session; false is ignored.
                if (((Boolean) obj).booleanValue()) {
                    ((SuggestSession) ((RouteSelectionFragment) this.target).getEventSink().suggestSession.getValue()).reset();
                }
                return Unit.INSTANCE;
        }
    }
}
