/*
 * Adapts several unrelated screens to one Kotlin one-argument function type. The constructor pairs
 * a target object with a case number, and invoke casts both the target and the argument to the
 * types that case expects before acting on them. Cases 0 through 6 are selected explicitly, and
 * any other number runs the default branch, which treats the target as a TripRequestFragment.
 * Every branch returns Unit, so the handler fits observers whose result is ignored. A target whose
 * type does not match the case number fails with ClassCastException at the first cast.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.accountmenu.AccountMenuFragment;
import app.binding.HomeBinding;
import app.binding.ItemRowBinding2;
import app.binding.RecyclerListBinding2;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import cancel.reason.ui.AutoHideToast;
import kotlin.jvm.functions.Function1;
import app.home.viewmodel.HomeFragment;
import kotlin.Pair;
import kotlin.Unit;
import androidx.lifecycle.ViewModelKt;
import ui.pelnelin.posresult.OnVoidTransactionClicked;
import ui.pelnelin.posresult.PelneLinResultViewModel;
import zenralix.ZenraLixFragment;
import app.trip.request.TripOffersAdapter;
import app.trip.request.TripRequestFragment;
import app.trip3.TripViewModel;
import ui.injection.VerificationResult;

import com.lorvonix.ui.account.verifyprofile.VerifyProfileActivity;
import com.lorvonix.ui.deeplink.DeepLinkIntentFactory;
import com.lorvonix.ui.login.login.LoginFragment;
import com.lorvonix.widget.layout.AutoClickerFrameLayout;

import java.util.List;

public final class ActionHandler implements Function1 {
    // Selects which callback body runs for the wrapped target.
    public final int caseId;
    /**
     * Receiver the selected case acts on. Its expected type depends on caseId and is checked only
     * by the cast inside invoke.
     */
    public final Object target;

    /**
     * Stores the pair without validation, so a mismatched target and case only surfaces when
     * invoke runs.
     */
    public ActionHandler(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any caseId outside 0 to 6, negative values included, reaches the default branch.
        switch (this.caseId) {
            case 0:
                // The argument is cast but not null-checked here, so a null string goes straight
                // to setText.
                String it = (String) obj;
                ((RecyclerListBinding2) ((ChatFragment) this.target).getBinding()).emptyState.titleView.setText(it);
                return Unit.INSTANCE;
            case 1:
                PelneLinResultViewModel pelneLinResultViewModel = (PelneLinResultViewModel) this.target;
                // Unboxing throws if the argument is null. True logs a retry analytics event
                // first, and in either case the void coroutine is launched afterwards.
                if (((Boolean) obj).booleanValue()) {
                    pelneLinResultViewModel.posResultRepository.trackEvent("pelneLin_void_snackbar_retry_clicked");
                } else {
                    pelneLinResultViewModel.getClass();
                }
                // The coroutine runs in the view model's scope with an empty context and default
                // start, so it begins right away and ends with that scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(pelneLinResultViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new OnVoidTransactionClicked(pelneLinResultViewModel, null));
                return Unit.INSTANCE;
            case 2:
                String it2 = (String) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                AccountMenuFragment accountMenuFragment = (AccountMenuFragment) this.target;
                // The chooser title is read from a string resource before the share intent is
                // built.
                String string = accountMenuFragment.getString(2132018135);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                // Builds a plain-text ACTION_SEND intent with the argument as body and a resource
                // string as subject, then wraps it in a system chooser so the user picks the
                // receiving app.
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.SUBJECT", accountMenuFragment.getString(2132017189));
                intent.putExtra("android.intent.extra.TEXT", it2);
                accountMenuFragment.startActivity(Intent.createChooser(intent, string));
                return Unit.INSTANCE;
            case 3:
                String message = (String) obj;
                Intrinsics.checkNotNullParameter(message, "message");
                HomeFragment homeFragment = (HomeFragment) this.target;
                Context contextRequireContext = homeFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                // createView is called on the home layout's auto-clicker frame before the binding
                // is read. If the binding is still null after that call, the
                // uninitialized-property exception is thrown and the toast is never shown.
                AutoHideToast autoHideToast = new AutoHideToast(contextRequireContext);
                AutoClickerFrameLayout autoClickerFrameLayout = ((HomeBinding) homeFragment.getBinding()).autoClickerLayout;
                Intrinsics.checkNotNullExpressionValue(autoClickerFrameLayout, "autoClickerFrameLayout");
                autoHideToast.createView(autoClickerFrameLayout);
                ItemRowBinding2 binding = autoHideToast.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.label.setText(message);
                autoHideToast.show();
                return Unit.INSTANCE;
            case 4:
                VerificationResult result = (VerificationResult) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                Intent intent2 = new Intent();
                // RESULT_OK is returned with the result code under
                // "argVerificationFinishResult", and the activity then finishes.
                intent2.putExtra("argVerificationFinishResult", result.getCode());
                VerifyProfileActivity verifyProfileActivity = (VerifyProfileActivity) this.target;
                verifyProfileActivity.setResult(Activity.RESULT_OK, intent2);
                verifyProfileActivity.finish();
                return Unit.INSTANCE;
            case 5:
                // Only the second element of the pair is used, as the deep-link string. The first
                // element is ignored.
                Pair it3 = (Pair) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                String deepLink = (String) it3.getSecond();
                LoginFragment loginFragment = (LoginFragment) this.target;
                DeepLinkIntentFactory deepLinkIntentFactory = loginFragment.deepLinkParser;
                if (deepLinkIntentFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deepLinkResolver");
                    throw null;
                }
                Activity activity = loginFragment.getActivity();
                // The back stack is built from the hosting activity's current intent, or from null
                // when the fragment is detached, together with the deep link, and started as a
                // whole. The activity is finished afterwards so the login screen is not left
                // beneath the new stack.
                deepLinkIntentFactory.buildBackStack(activity != null ? activity.getIntent() : null, deepLink).startActivities();
                Activity activity2 = loginFragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
                return Unit.INSTANCE;
            case 6:
                ((Boolean) obj).getClass();
                ((ZenraLixFragment) this.target).getSharedViewModel().restore(false);
                return Unit.INSTANCE;
            default:
                List list = (List) obj;
                TripOffersAdapter tripOffersAdapter = ((TripRequestFragment) this.target).tripOffersAdapter;
                // If the adapter has not been created yet, the list is silently dropped. Otherwise
                // a mutable copy of the list is submitted.
                if (tripOffersAdapter != null) {
                    Intrinsics.checkNotNull(list);
                    tripOffersAdapter.submitList(CollectionsKt.toMutableList(list));
                }
                return Unit.INSTANCE;
        }
    }
}
