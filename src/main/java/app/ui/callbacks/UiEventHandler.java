/*
 * Routes one-argument callbacks from several screens to their targets by caseId, casting the
 * stored target and the argument for each case. Most branches return Unit. Case 1 instead acts as
 * a view factory: given a Context, it builds and returns a WebView whose page-load client is
 * handed the Compose state held as the target. Cases 0 through 7 are explicit, and any other value
 * runs the default branch, which reacts only to true.
 */
package app.ui.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.ListAdapter;

import app.binding.ActionButtonBaseBinding;
import app.binding.RecyclerListBinding2;
import app.bundle.BundleExtensions;
import listeners.ResourceColorResolver;
import kotlin.jvm.internal.Intrinsics;
import cancel.reason.ui.CancelReasonsDialogFragment;
import app.callbacks2.DocumentInfoFragment;
import app.callbacks2.DocumentInfoViewModel;
import app.extensions.GenericExtensionsKt;
import kotlin.jvm.functions.Function1;
import app.home.viewmodel.HomeFragment;
import kotlin.Pair;
import kotlin.Unit;
import ui.pelnelin.posresult.PageLoadClient;
import zenralix.ZenraLixFragment;
import app.trip.request.TripRequestFragment;
import app.cyrovan.TripPreferencesWarningParams;
import app.cyrovan.TripPreferencesWarningSheet;
import app.viewmodel2.BaseViewModel2;
import androidx.compose.runtime.MutableState;

import com.lorvonix.domain.model.uimodel.SessionRestoreUIModel;
import com.lorvonix.ui.account.verifyprofile.VerifyProfileActivity;
import com.lorvonix.ui.deeplink.DeepLinkIntentFactory;
import com.lorvonix.ui.login.login.LoginFragment;

import java.util.List;

public class UiEventHandler implements Function1 {
    // Selects which callback body runs for the wrapped target.
    public final int caseId;
    /**
     * Receiver for the selected case. For case 1 it is a MutableState of Boolean that is passed to
     * the page-load client.
     */
    public final Object target;

    public UiEventHandler(Object obj, int i) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 0:
                String it = (String) obj;
                ((RecyclerListBinding2) ((ChatFragment) this.target).getBinding()).titleText.setText(it);
                return Unit.INSTANCE;
            case 1:
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                WebView webView = new WebView(context);
                // -1 and -2 are the platform values for MATCH_PARENT and WRAP_CONTENT, so the view
                // fills the width and wraps its height.
                webView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                // JavaScript is switched on for every page this view loads.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebViewClient(new PageLoadClient((MutableState<Boolean>) this.target));
                // Returns the view itself instead of Unit, so callers must treat this case's
                // result as a WebView.
                return webView;
            case 2:
                TripPreferencesWarningParams params = (TripPreferencesWarningParams) obj;
                // Title, description and warning text are each checked for null before anything is
                // bundled, so a null field throws before the sheet is created.
                Intrinsics.checkNotNullParameter(params, "params");
                String title = params.getTitle();
                Intrinsics.checkNotNullParameter(title, "title");
                String description = params.getDescription();
                Intrinsics.checkNotNullParameter(description, "description");
                String warningText = params.getWarningText();
                Intrinsics.checkNotNullParameter(warningText, "warningText");
                Bundle bundle = new Bundle();
                bundle.putInt("ARG_ICON_RES", params.getIcon());
                bundle.putString("ARG_TITLE", title);
                bundle.putBoolean("ARG_IS_NEW_TAG_ENABLED", params.isNewTagEnabled());
                bundle.putString("ARG_DESCRIPTION", description);
                bundle.putString("ARG_WARNING_TEXT", warningText);
                // The sheet is shown on the activity's fragment manager, not on the home
                // fragment's child manager, under the tag given.
                TripPreferencesWarningSheet tripPreferencesWarningSheet = new TripPreferencesWarningSheet();
                tripPreferencesWarningSheet.setArguments(bundle);
                tripPreferencesWarningSheet.show(((HomeFragment) this.target).requireActivity().getSupportFragmentManager(),
                        "TripPreferencesWarningBottomSheet");
                return Unit.INSTANCE;
            case 3:
                Unit it2 = (Unit) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                VerifyProfileActivity verifyProfileActivity = (VerifyProfileActivity) this.target;
                // If camera access is already granted, the success event is posted at once;
                // otherwise the branch only requests the permission.
                if (ResourceColorResolver.checkPermission(verifyProfileActivity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    GenericExtensionsKt.postEmptySuccess(verifyProfileActivity.getViewModel().emptySuccessEvent);
                } else {
                    verifyProfileActivity.permissionLauncher.launch("android.permission.CAMERA");
                }
                return Unit.INSTANCE;
            case 4:
                List it3 = (List) obj;
                ListAdapter reasonsAdapter = ((CancelReasonsDialogFragment) this.target).reasonsAdapter;
                // A missing adapter throws the uninitialized-property exception instead of
                // dropping the list.
                if (reasonsAdapter != null) {
                    reasonsAdapter.submitList(it3);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("reasonsAdapter");
                throw null;
            case 5:
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                DocumentInfoFragment documentInfoFragment = (DocumentInfoFragment) this.target;
                ((ActionButtonBaseBinding) documentInfoFragment.getBinding()).actionButton.setEnabled(zBooleanValue);
                DocumentInfoViewModel documentInfoViewModelViewModel = documentInfoFragment.viewModel();
                if (zBooleanValue) {
                    documentInfoViewModelViewModel.getUploader().upload();
                } else {
                    documentInfoViewModelViewModel.showGenericError(documentInfoViewModelViewModel.resourceProvider);
                }
                return Unit.INSTANCE;
            case 6:
                SessionRestoreUIModel it4 = (SessionRestoreUIModel) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                // The restored session model goes under restoredTrip into the extras of a rebuilt
                // stack. The hosting activity then finishes if it is still attached.
                Bundle bundleOf = BundleExtensions.toBundle(new Pair<>("restoredTrip", it4));
                LoginFragment loginFragment = (LoginFragment) this.target;
                DeepLinkIntentFactory deepLinkIntentFactory = loginFragment.deepLinkParser;
                if (deepLinkIntentFactory == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("deepLinkResolver");
                    throw null;
                }
                Activity activity = loginFragment.getActivity();
                deepLinkIntentFactory.buildStackWithExtras(activity != null ? activity.getIntent() : null, bundleOf).startActivities();
                Activity activity2 = loginFragment.getActivity();
                if (activity2 != null) {
                    activity2.finish();
                }
                return Unit.INSTANCE;
            case 7:
                ((Boolean) obj).getClass();
                ((ZenraLixFragment) this.target).submitReview();
                return Unit.INSTANCE;
            default:
                // False is ignored; only true updates the scroll button's visibility.
                if (((Boolean) obj).booleanValue()) {
                    ((TripRequestFragment) this.target).updateScrollButtonVisibility();
                }
                return Unit.INSTANCE;
        }
    }
}
