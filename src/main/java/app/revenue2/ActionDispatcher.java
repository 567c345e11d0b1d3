/*
 * Packs nine one-argument UI callbacks into one Function1. The constructor records an owner object
 * and an id, and invoke switches on the id. Each branch casts the owner and the argument to the
 * types it expects, performs its action and returns Unit. Mismatched types fail with
 * ClassCastException, and most branches reject a null argument through Kotlin's null checks before
 * acting. Ids 0 to 7 have their own cases, and any other id takes the default branch.
 */
package app.revenue2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.ui.applicationstatus.ApplicationStatusFragment;

import ui.base2.BaseDialogFragment;

import app.binding.HomeBinding;

import com.lorvonix.domain.model.uimodel.BarChartUIModel;
import com.lorvonix.domain.model.uimodel.MonthlySummaryCurrentUiModel;
import com.lorvonix.domain.model.uimodel.SessionRestoreUIModel;
import com.lorvonix.ui.deeplink.DeepLinkIntentFactory;
import com.lorvonix.ui.login.LoginActivity;
import com.lorvonix.ui.splash.SplashActivity;

import app.snackbar.DialogData;

import app.callbacks2.DocumentInfoFragment;

import app.trip4.DocumentUploadFragment;

import app.home.viewmodel.HomeFragment;

import app.trip.payment.TripPaymentHeader;

import zenralix.ZenraLixViewModel;

import androidx.fragment.app.DialogFragment;

import app.subscription3.SubscriptionCollector;
import app.subscription3.SubscriptionFragment;
import app.subscription3.SubscriptionViewModel;

import java.util.Arrays;

public final class ActionDispatcher implements Function1 {
    public final int id;

    public final Object owner;

    public ActionDispatcher(Object obj, int comp) {
        this.id = comp;
        this.owner = obj;
    }

    @Override
    public final Object invoke(Object arg) {
        // This class is used only by id 5, which builds the login intent from it.
        Class<LoginActivity> cls = LoginActivity.class;
        switch (this.id) {
            // Id 0 stores the chosen bar on the revenue view model. It then feeds the model a
            // header built from the bar's total amount text, draw amount text and isCurrent flag,
            // along with the bar's details.
            case 0:
                BarChartUIModel model = (BarChartUIModel) arg;
                Intrinsics.checkNotNullParameter(model, "it");
                DailyRevenueViewModel viewModel = ((DailyRevenueFragment) this.owner).getViewModel();
                viewModel.selectedModel = model;
                viewModel.setRevenueItems(new TripPaymentHeader(model.getTotalAmountText(), model.getDrawAmountText(), model.isCurrent()), model.getDetails());
                return Unit.INSTANCE;
            // Id 1 handles a view click by dismissing the owning dialog; the clicked view itself
            // is only null-checked.
            case 1:
                Intrinsics.checkNotNullParameter((View) arg, "it");
                ((DialogFragment) this.owner).dismiss();
                return Unit.INSTANCE;
            case 2:
                MonthlySummaryCurrentUiModel summary = (MonthlySummaryCurrentUiModel) arg;
                // A null summary throws here, before any view is touched.
                Intrinsics.checkNotNull(summary);
                // Id 2 updates the home screen's current monthly summary block: its visibility
                // follows isSeen and the price text takes the summary title.
                HomeFragment homeFragment = (HomeFragment) this.owner;
                View currentMonthlySummaryLayout = ((HomeBinding) homeFragment.getBinding()).layoutCurrentMonthlySummary;
                Intrinsics.checkNotNullExpressionValue(currentMonthlySummaryLayout, "layoutCurrentMonthlySummary");
                // Shown only while the summary is unseen.
                currentMonthlySummaryLayout.setVisibility(summary.isSeen() ^ true ? View.VISIBLE : View.GONE);
                ((HomeBinding) homeFragment.getBinding()).priceText.setText(summary.getTitle());
                return Unit.INSTANCE;
            case 3:
                // Id 3 stores the restored session under the key restoredTrip and hands it to the
                // deep link factory together with the splash activity's own intent.
                SessionRestoreUIModel session = (SessionRestoreUIModel) arg;
                Intrinsics.checkNotNullParameter(session, "it");
                Bundle bundle = androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("restoredTrip", session));
                SplashActivity splashActivity = (SplashActivity) this.owner;
                DeepLinkIntentFactory deepLinkIntentFactory = splashActivity.deepLinkHandler;
                // A deepLinkHandler that is not yet set ends here with an exception.
                if (deepLinkIntentFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deepLinkHandler");
                    throw null;
                }
                // The built activity stack is started before the splash activity finishes.
                deepLinkIntentFactory.buildStackWithExtras(splashActivity.getIntent(), bundle).startActivities();
                splashActivity.finish();
                return Unit.INSTANCE;
            case 4:
                // Id 4 launches SubscriptionCollector in the view model's scope with an empty
                // context and default start. invoke therefore returns at once while the collector
                // runs as a coroutine.
                DialogData dialogData = (DialogData) arg;
                Intrinsics.checkNotNullParameter(dialogData, "it");
                SubscriptionViewModel subscriptionViewModel = ((SubscriptionFragment) this.owner).getViewModel();
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(subscriptionViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubscriptionCollector(subscriptionViewModel, dialogData, null));
                return Unit.INSTANCE;
            case 5:
                // Id 5 restarts at login. When the fragment has no activity, getActivity returns
                // null and nothing happens.
                Intrinsics.checkNotNullParameter((View) arg, "it");
                FragmentActivity activity = ((ApplicationStatusFragment) this.owner).getActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, cls);
                    // Login replaces the current task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    Unit unit = Unit.INSTANCE;
                    activity.startActivity(intent, null);
                    activity.finish();
                }
                return Unit.INSTANCE;
            case 6:
                // Id 6 copies the pairs into an arguments Bundle and has the owner show a new
                // DocumentUploadFragment under the tag UPLOAD_DOCUMENT.
                kotlin.Pair[] pairs = (kotlin.Pair[]) arg;
                Intrinsics.checkNotNullParameter(pairs, "it");
                DocumentUploadFragment uploadFragment = new DocumentUploadFragment();
                Bundle uploadArguments = androidx.core.os.BundleKt.bundleOf(Arrays.copyOf(pairs, pairs.length));
                ((DocumentInfoFragment) this.owner).showFragment(uploadFragment, "UPLOAD_DOCUMENT", uploadArguments);
                return Unit.INSTANCE;
            // Id 7 ignores the boolean's value, but unboxing a null argument still throws
            // NullPointerException. It then navigates back to the DOCUMENT_LIST entry.
            case 7:
                ((Boolean) arg).booleanValue();
                ((DocumentUploadFragment) this.owner).navigateBack("DOCUMENT_LIST", false);
                return Unit.INSTANCE;
            // The default branch cancels the owner's countdown job only for a non-empty string. A
            // null or empty string, or a missing job, leaves everything as it is.
            default:
                String it = (String) arg;
                ZenraLixViewModel zenraLixViewModel = (ZenraLixViewModel) this.owner;
                if (it != null && it.length() != 0) {
                    Job job = zenraLixViewModel.getCountDownJob();
                    if (job != null) {
                        // Passing a null cause lets the coroutine library supply its default
                        // cancellation exception.
                        job.cancel((java.util.concurrent.CancellationException) null);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
