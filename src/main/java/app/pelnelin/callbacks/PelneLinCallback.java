/*
 * One Function1 class serves six unrelated callbacks, and classId picks the callback at
 * construction. target is cast to the host type each case expects, so a mismatched id and target
 * fails with ClassCastException. Case 0 removes a toll-fee row, case 1 appends a page of earnings,
 * case 2 opens document info, case 3 builds the trip summary after payment, and case 4 closes the
 * loyalty dialog with a result. Any other id moves OTP focus. Every case returns Unit.INSTANCE, as
 * Kotlin callers of Function1 expect.
 */
package app.pelnelin.callbacks;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.EditText;

import androidx.core.os.BundleKt;


import com.lorvonix.domain.model.TripPaymentType;
import com.lorvonix.domain.model.uimodel.EndTripUIModel;
import com.lorvonix.domain.model.uimodel.PosRevenueUIModel;
import com.lorvonix.domain.model.uimodel.ZenraLixUIModel;
import com.lorvonix.domain.model.uimodel.TollRoadDTO;
import com.lorvonix.ui.pelnelin.payment.PelneLinPaymentActivity;

import app.binding.FormBindingBase2;
import app.binding.ScreenLayoutBinding;

import app.callbacks2.DocumentInfoFragment;

import app.document.DocumentListFragment;

import app.endtrip.EndTripFragment;
import app.endtrip.ZenraLixInformation;

import app.extensions.GenericExtensionsKt;

import app.items.ListItem;

import app.loyalty2.LoyaltyDegreeAchievementDialog;

import otpvalidation.OtpValidationFragment;

import zenralix.ZenraLixFragment;

import app.ui.common2.PelneLinRevenueViewModel;

import androidx.fragment.app.FragmentKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PelneLinCallback implements Function1<Object, Object> {
  /**
   * Selects the branch in invoke; any value outside 0 to 4 falls to the OTP branch.
   */
  public final int classId;
  public final Object target;

  public PelneLinCallback(Object obj, int i) {
    this.classId = i;
    this.target = obj;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (this.classId) {
      case 0: {
        // obj must be a boxed Integer, used as the child index inside layoutEndTripTollFees.
        int index = (Integer) obj;
        ((ScreenLayoutBinding) ((PelneLinPaymentActivity) this.target).getBinding()).layoutEndTripTollFees.removeViewAt(index);
        return Unit.INSTANCE;
      }
      case 1: {
        PosRevenueUIModel model = (PosRevenueUIModel) obj;
        PelneLinRevenueViewModel viewModel = (PelneLinRevenueViewModel) this.target;
        List<ListItem> newItems = model.getEarnings();
        // A new list is built from the current items plus the new page and set as a fresh value,
        // e.g. 20 shown and 10 new gives 30; a null current value counts as empty.
        ArrayList merged = new ArrayList<>();
        List<ListItem> current = viewModel.getRevenueItemsView().getValue();
        if (current != null) {
          merged.addAll(current);
        }
        merged.addAll(newItems);
        ((androidx.lifecycle.MutableLiveData<List<ListItem>>) viewModel.getRevenueItemsView()).setValue(merged);
        // An empty page turns further loading off, and any non-empty page keeps it on.
        viewModel.setCanLoadMore(!model.getEarnings().isEmpty());
        return Unit.INSTANCE;
      }
      case 2: {
        String documentCode = (String) obj;
        Bundle bundle = BundleKt.bundleOf(new Pair<>("document_code", documentCode));
        DocumentInfoFragment infoFragment = new DocumentInfoFragment();
        ((DocumentListFragment) this.target).showFragment(infoFragment, "DOCUMENT_INFO", bundle, true);
        return Unit.INSTANCE;
      }
      case 3: {
        ZenraLixInformation info = (ZenraLixInformation) obj;
        EndTripFragment fragment = (EndTripFragment) this.target;
        // onPaymentConfirmed runs before the arguments are checked, so it happens even when the
        // check below throws.
        fragment.getViewModel().onPaymentConfirmed();
        Bundle arguments = fragment.getArguments();
        EndTripUIModel activeTrip;
        if (arguments != null) {
          Parcelable parcelable = arguments.getParcelable("activeTrip");
          // Missing arguments, a missing "activeTrip" key or a value of another type all leave
          // activeTrip null, and checkNotNull then throws.
          activeTrip = (EndTripUIModel) (!(parcelable instanceof EndTripUIModel) ? null : parcelable);
        } else {
          activeTrip = null;
        }
        Intrinsics.checkNotNull(activeTrip);
        int tip = info.getTip();
        // A zero or negative tip gives a null tip text instead of a formatted zero.
        String tipText = tip > 0 ? GenericExtensionsKt.formatLira(tip, true, false) : null;
        // Example: total fee 100, tip 20 and service fee 5 give 125, which is formatted as the
        // total text.
        int total = info.getTotalFee() + tip + info.getServiceFee();
        String tripId = activeTrip.getId();
        String passengerName = activeTrip.getRiderName();
        Resources resources = fragment.getResources();
        TripPaymentType paymentType = info.getPaymentType();
        int labelRes;
        // CASH and BITAKSIPOS each get their own label resource; every other payment type shares
        // the third one.
        switch (paymentType) {
          case CASH:
            labelRes = 2132018215;
            break;
          case BITAKSIPOS:
            labelRes = 2132018217;
            break;
          default:
            labelRes = 2132018218;
            break;
        }
        String paymentLabel = resources.getString(labelRes);
        String totalText = GenericExtensionsKt.formatLira(total, true, false);
        List<TollRoadDTO> tollRoads = info.getExtraFees();
        ZenraLixUIModel zenraLix = new ZenraLixUIModel(tripId, passengerName, paymentType, paymentLabel, totalText, tipText, tollRoads);
        Bundle bundle = BundleKt.bundleOf(new Pair<>("zenraLix", zenraLix));
        fragment.showFragment(new ZenraLixFragment(), "TRIP_RATE_TRIP", bundle, true);
        return Unit.INSTANCE;
      }
      case 4: {
        LoyaltyDegreeAchievementDialog dialog = (LoyaltyDegreeAchievementDialog) this.target;
        // The result is set before dismiss, under "LOYALTY_ACHIEVEMENT" with "result" set to
        // "MAIN_HOME".
        FragmentKt.setFragmentResult(dialog, "LOYALTY_ACHIEVEMENT", BundleKt.bundleOf(new Pair<>("result", "MAIN_HOME")));
        dialog.dismiss();
        return Unit.INSTANCE;
      }
      default: {
        // The fourth OTP field's EditText is taken from the binding and passed to moveFocus.
        OtpValidationFragment fragment = (OtpValidationFragment) this.target;
        EditText otpIndexFourTextView = ((FormBindingBase2) fragment.getBinding()).otpIndexFourTextView;
        fragment.moveFocus(otpIndexFourTextView, null, true);
        return Unit.INSTANCE;
      }
    }
  }
}
