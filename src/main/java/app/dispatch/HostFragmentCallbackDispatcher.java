/*
 * Forwards a click or value from one kind-switched Function1, where each kind casts target to one
 * screen. The branches show the dislikes list, open the about-us web site, check verification,
 * select a tab, open a deep link, select a cancel reason or start selfie capture. By default they
 * clear the search field. Mismatched kind and target types throw ClassCastException.
 */
package app.dispatch;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import amani.AmaniClient;

import fragmentbase.AboutUsFragment;
import fragmentbase.AboutUsViewModel;
import app.analytics.EventTracker;
import app.binding.ScreenBinding;
import app.bundle.BundleExtensions;
import app.ui.callbacks.ViewEventHandler;
import cancel.reason.ui.CancelReasonsDialogFragment;
import kotlin.jvm.internal.Intrinsics;
import app.callbacks2.DocumentInfoFragment;
import app.extensions.IntentExtensionsKt;
import app.ui.base.DislikesFragment;
import app.home.viewmodel.HomeFragment;
import tabs.HostFragmentCompanion;
import zenralix.ZenraLixFragment;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.lorvonix.ui.home.HostFragment;
import com.lorvonix.ui.splash.SplashActivity;

import java.util.ArrayList;

public final class HostFragmentCallbackDispatcher implements Function1 {
    /**
     * Branch selector. Any value outside 0 to 6 reaches the search-clearing branch.
     */
    public final int kind;
    public final Object target;

    public HostFragmentCallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        Object owner = this.target;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                FeedbacksFragment feedbacksFragment = (FeedbacksFragment) owner;
                ArrayList list = new ArrayList(feedbacksFragment.getViewModel().getAllPraises());
                // The copied list goes under the dislikes key and is shown with the
                // FEEDBACK_DISLIKES tag.
                Bundle bundle = BundleExtensions.bundleOf(new Pair<>("dislikes", list));
                feedbacksFragment.showFragment(new DislikesFragment(), "FEEDBACK_DISLIKES", bundle, false);
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                AboutUsFragment aboutUsFragment = (AboutUsFragment) owner;
                // The analytics event is logged before the activity check, so it is recorded even
                // when the fragment is detached and no page opens.
                EventTracker.Defaults.logEvent(aboutUsFragment.getViewModel().getAnalytics(), "OpenDaltaRixWebSite");
                FragmentActivity activity = aboutUsFragment.getActivity();
                if (activity != null) {
                    IntentExtensionsKt.openDeepLink(activity, "http://www.ridehail.example/", false, false);
                }
                return Unit.INSTANCE;
            case 2:
                ((Boolean) obj).booleanValue();
                ((HomeFragment) owner).getViewModel().checkVerificationNeeded();
                return Unit.INSTANCE;
            case 3:
                // Unboxing throws on a null Integer. The value is passed on as the tab index.
                int intValue = (Integer) obj;
                Object hostFragmentCompanion = HostFragment.Companion.getDefaultTab();
                ((HostFragment) owner).selectTab(intValue);
                return Unit.INSTANCE;
            case 4:
                String url = (String) obj;
                Intrinsics.checkNotNullParameter(url, "it");
                IntentExtensionsKt.openDeepLink((SplashActivity) owner, url, true, false);
                return Unit.INSTANCE;
            case 5:
                String id = (String) obj;
                Intrinsics.checkNotNullParameter(id, "id");
                ((CancelReasonsDialogFragment) owner).getViewModel().selectReason(id, true);
                return Unit.INSTANCE;
            case 6:
                String documentCode = (String) obj;
                Intrinsics.checkNotNullParameter(documentCode, "it");
                DocumentInfoFragment documentInfoFragment = (DocumentInfoFragment) owner;
                AmaniClient amaniClient = documentInfoFragment.amaniClient;
                if (amaniClient != null) {
                    // Shows whatever fragment the client returns for the document code. An unset
                    // client throws before anything is shown.
                    documentInfoFragment.showFragment(amaniClient.startSelfieCapture(documentCode, new ViewEventHandler(documentInfoFragment, 4)));
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("amaniClient");
                throw null;
            default:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                Editable text = ((ScreenBinding) ((ZenraLixFragment) owner).getBinding()).searchInput.getText();
                // A null Editable is skipped. Otherwise the search text is cleared in place.
                if (text != null) {
                    text.clear();
                }
                return Unit.INSTANCE;
        }
    }
}
