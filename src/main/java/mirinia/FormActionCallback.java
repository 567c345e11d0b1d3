/*
 * A Kotlin Function1 that dispatches on actionId to one of eight UI reactions, casting the fixed
 * target and the invoke argument to the types each branch expects. The branches set view text and
 * visibility from incoming state, open fragments with bundled arguments, write a Compose
 * MutableState, dismiss a dialog, or ask a view model to restore or refresh. Ids 0 to 6 are
 * matched explicitly and every other id runs the refresh branch. Each branch returns
 * Unit.INSTANCE, and a mismatched target or argument type fails with ClassCastException at invoke
 * time.
 */
package mirinia;

import android.os.Bundle;
import android.view.View;

import ui.base2.BaseDialogFragment;
import ui.base2.ViewModelFragment;
import app.binding.HomeBinding;
import app.binding.InputFormBinding;
import app.binding.MapScreenBinding;
import app.bundle.BundleExtensions;
import ui.forgotpassword.ForgotPasswordFragment;
import app.home.viewmodel.HomeFragment;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.loyalty2.LoyaltyDegreeDetailFragment;
import app.sytavia.SytaViaFragment;
import evnevo.EvneVoFragment;
import cancel.state.RemainingCountState;
import app.ui.common3.ResetPasswordActivationFragment;
import androidx.compose.runtime.MutableState;
import app.trip3.TripViewModel;
import app.navigation.AgreementResult;
import webview.WebViewFragment;

import java.util.Arrays;

import kotlin.NoWhenBranchMatchedException;

public final class FormActionCallback implements Function1 {
    // Selects which of the callbacks below this instance runs.
    public final int actionId;
    /**
     * Receiver of the callback; its type depends on actionId, for example a MiriNiaFragment for 0
     * or a MutableState for 2.
     */
    public final Object target;

    public FormActionCallback(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2 = this.target;
        switch (this.actionId) {
            case 0:
                {
                    String infoText = (String) obj;
                    Intrinsics.checkNotNullParameter(infoText, "infoText");
                    ((MapScreenBinding) ((MiriNiaFragment) obj2).getBinding()).subtitleText.setText(infoText);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Integer timeSpan = (Integer) obj;
                    // getClass works here only as a null check: a null timeSpan throws
                    // NullPointerException before any fragment is created.
                    timeSpan.getClass();
                    ForgotPasswordFragment forgotPasswordFragment = (ForgotPasswordFragment) obj2;
                    forgotPasswordFragment.getClass();
                    ResetPasswordActivationFragment resetPasswordActivationFragment = new ResetPasswordActivationFragment();
                    // The field's text is read when the callback fires, not when it was created,
                    // and goes into the bundle as a string beside timeSpan.
                    String phone = String.valueOf(((InputFormBinding) forgotPasswordFragment.getBinding()).inputField.getText());
                    forgotPasswordFragment.showFragment(resetPasswordActivationFragment, "RESET_PASSWORD_ACTIVATION",
                            BundleExtensions.bundleOf(new Pair<>("phone", phone), new Pair<>("timeSpan", timeSpan)), false);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    // Any nonzero float becomes true and only 0.0 becomes false; -0.0F also equals
                    // 0.0F and gives false, while NaN compares unequal and gives true. For example
                    // 0.5F stores true.
                    Boolean checked = !(((Float) obj).floatValue() == 0.0F);
                    ((MutableState) obj2).setValue(checked);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    RemainingCountState remainingCountState = (RemainingCountState) obj;
                    HomeFragment homeFragment = (HomeFragment) obj2;
                    View layoutRouteSelection = ((HomeBinding) homeFragment.getBinding()).layoutRouteSelection;
                    Intrinsics.checkNotNullExpressionValue(layoutRouteSelection, "layoutRouteSelection");
                    // The layout's visibility depends only on isEnabled, whatever the subtype, and
                    // it is set before the subtype check below.
                    layoutRouteSelection.setVisibility(remainingCountState.isEnabled() ? View.VISIBLE : View.GONE);
                    // Only Available also drives the count text. NotAvailable leaves the count
                    // untouched, and any other subtype throws NoWhenBranchMatchedException after
                    // the layout visibility has already changed.
                    if (remainingCountState instanceof RemainingCountState.Available) {
                        View textRouteSelectionCount = ((HomeBinding) homeFragment.getBinding()).textRouteSelectionCount;
                        Intrinsics.checkNotNullExpressionValue(textRouteSelectionCount, "textRouteSelectionCount");
                        RemainingCountState.Available available = (RemainingCountState.Available) remainingCountState;
                        boolean isRemainingCountVisible = available.isRemainingCountVisible();
                        textRouteSelectionCount.setVisibility(isRemainingCountVisible ? View.VISIBLE : View.GONE);
                        // The text is written only while the count is visible, so a hidden count
                        // keeps its previous text.
                        if (isRemainingCountVisible) {
                            ((HomeBinding) homeFragment.getBinding()).textRouteSelectionCount.setText(available.getRemainingCountText());
                        }
                    } else if (!remainingCountState.equals(RemainingCountState.NotAvailable.INSTANCE)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                // The clicked view is checked for null but otherwise ignored; any click dismisses
                // the dialog.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((LoyaltyDegreeDetailFragment) obj2).dismiss();
                return Unit.INSTANCE;
            case 5:
                {
                    AgreementResult agreementResult = (AgreementResult) obj;
                    Intrinsics.checkNotNullParameter(agreementResult, "it");
                    WebViewFragment webViewFragment = new WebViewFragment();
                    Pair<String, Object>[] args = agreementResult.args;
                    // Arrays.copyOf passes a shallow copy of the pair array as the varargs, so the
                    // Pair objects themselves are shared with agreementResult.
                    Bundle bundle = BundleExtensions.bundleOf(Arrays.copyOf(args, args.length));
                    ((ViewModelFragment) obj2).showFragment(webViewFragment, "WEBVIEW", bundle);
                    return Unit.INSTANCE;
                }
            // The Boolean is only null-checked through getClass, so true and false both call
            // restore(false).
            case 6:
                {
                    ((Boolean) obj).getClass();
                    ((SytaViaFragment) obj2).getParentViewModel().restore(false);
                    return Unit.INSTANCE;
                }
            // booleanValue unboxes, which throws on null; the value is then discarded, so refresh
            // runs for both true and false.
            default:
                {
                    ((Boolean) obj).booleanValue();
                    ((EvneVoFragment) obj2).getEvneVoViewModel().refresh();
                    return Unit.INSTANCE;
                }
        }
    }
}
