/*
 * Routes one Kotlin single-argument callback to one of ten fragment actions, chosen by the kind
 * fixed at construction. Each branch casts the stored fragment, and usually the argument, to the
 * types that branch expects, then returns Unit. The branches dismiss the chat screen, fill an
 * activation summary page, open a web view from the contact screen, restart at the login screen,
 * set toolbar titles, report a failed face match, open deep links, run a contact action, show an
 * unread-message badge and deny a trip offer. A kind paired with the wrong fragment makes the
 * first cast throw ClassCastException.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.lorvonix.domain.model.DenyReasonType;
import com.lorvonix.domain.model.uimodel.PosActivationApplicationCompletedDTO;
import com.lorvonix.ui.account.verifyprofile.verificationinfo.VerificationInfoFragment;
import com.lorvonix.ui.account.verifyprofile.verifyfailed.VerificationStepsFragment;
import com.lorvonix.ui.login.LoginActivity;

import app.analytics.EventTracker;
import app.binding.ActionButtonsBinding2;
import app.binding.TripMapBinding;
import app.binding.RecyclerBinding2;
import contact.ContactUsFragment;
import app.extensions.GenericExtensionsKt;
import app.extensions.IntentExtensionsKt;
import app.extensions.NoOpIntentHandler;
import app.home.viewmodel.HomeFragment;
import app.sysaVia.SysaViaWebViewFragment;
import app.payment.CallCenterDialog;
import evnevo.EvneVoFragment;
import app.requirements.PosRequirementsAdapter;
import app.trip.request.TripRequestFragment;
import ui.injection.VerificationResult;
import ui.injection.VerifyProfileViewModel;
import dialog.sheet.ViewModelBottomSheetFragment;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui.pelnelin.activated.SetupPageContentCoroutine;
import ui.pelnelin.activated.PelneLinActivatedFragment;
import app.pelnelin.callbacks.PelneLinClickListener;
import bottomsheet.BottomSheetBinding;

/**
 * Fragment callback whose behaviour is selected by {@code kind}.
 */
public final class ActionDispatcher implements Function1 {
    /**
     * Selects the branch in invoke; values 0 to 8 have their own branch and every other value
     * reaches the default, which denies a trip offer.
     */
    public final int kind;
    /**
     * Receiver of every action; each branch casts it to the concrete fragment type that branch
     * works on.
     */
    public final Fragment fragment;

    public ActionDispatcher(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        // Hidden state for the unread badge in kind 8; it switches to VISIBLE only when the count
        // shows messages.
        int hiddenVisibility = View.GONE;
        Fragment target = fragment;

        switch (kind) {
            case 0:
                ((ChatFragment) target).dismiss();
                return Unit.INSTANCE;
            case 1: {
                // The argument must be the completed activation DTO; the titles, texts, bullet
                // list and coroutine setup all read from this one object.
                PosActivationApplicationCompletedDTO dto = (PosActivationApplicationCompletedDTO) arg;
                PelneLinActivatedFragment pelneLinFragment = (PelneLinActivatedFragment) target;
                RecyclerBinding2 binding = (RecyclerBinding2) pelneLinFragment.getBinding();
                BottomSheetBinding toolbar = binding.emptyState;
                View navigateBackButton = toolbar.backButton;
                navigateBackButton.setVisibility(View.GONE);
                View closeButton = toolbar.backButton;
                closeButton.setVisibility(View.VISIBLE);
                // Close pops the parent fragment manager's back stack, returning to the previous
                // screen.
                closeButton.setOnClickListener(v -> pelneLinFragment.getParentFragmentManager().popBackStack());
                String toolbarTitle = dto.getPageTitle();
                ((AppCompatTextView) toolbar.titleView).setText(toolbarTitle);
                String footerText = dto.getInfo();
                binding.footerText.setText(footerText);
                String subtitle = dto.getMainContentDTO().getTitle();
                binding.subtitleText.setText(subtitle);
                // The bullets of the main content become the list rows, through a new adapter each
                // time this branch runs.
                PosRequirementsAdapter adapter = new PosRequirementsAdapter(dto.getMainContentDTO().getBullets());
                binding.listView.setAdapter(adapter);
                String headerText = dto.getTitle();
                binding.headerText.setText(headerText);
                // The remaining page content is set up in a coroutine on the fragment's lifecycle
                // scope, so it is cancelled when that lifecycle is destroyed.
                kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(pelneLinFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SetupPageContentCoroutine(pelneLinFragment, dto, null));
                return Unit.INSTANCE;
            }
            case 2:
                // The argument is a flag; only true opens the web view, passing the screen name
                // under argFromScreenName, and false does nothing.
                if ((Boolean) arg) {
                    ContactUsFragment contactUsFragment = (ContactUsFragment) target;
                    String screenName = contactUsFragment.getString(2132017650);
                    contactUsFragment.showFragment(new SysaViaWebViewFragment(), "SysaViaWebViewFragment", BundleKt.bundleOf(new Pair<>("argFromScreenName", screenName)), false);
                }

                return Unit.INSTANCE;
            case 3: {
                ((Boolean) arg).booleanValue();
                NoOpIntentHandler handler = NoOpIntentHandler.INSTANCE;
                FragmentActivity activity;
                // If the fragment is detached, getActivity returns null and the switch to login is
                // skipped entirely.
                if ((activity = ((HomeFragment) target).getActivity()) != null) {
                    Intent intent;
                    (intent = new Intent(activity, LoginActivity.class)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    handler.invoke(intent);
                    // NEW_TASK with CLEAR_TASK makes login the root of a fresh task and drops the
                    // existing back stack; finishing the current activity afterwards closes it as
                    // well.
                    activity.startActivity(intent, null);
                    activity.finish();
                }

                return Unit.INSTANCE;
            }
            case 4: {
                String title = (String) arg;
                ((ActionButtonsBinding2) ((VerificationInfoFragment) target).getBinding()).appToolbar.setTitle(title);
                return Unit.INSTANCE;
            }
            case 5: {
                VerificationStepsFragment stepsFragment = (VerificationStepsFragment) target;
                // The close-button event is logged on the steps view model's analytics first, then
                // the shared verify-profile view model reports failure with result BANNED.
                EventTracker.Defaults.logEvent(stepsFragment.getViewModel().getAnalytics(), "BiologinFaceMatchFailureScreenCloseButtonClicked");
                stepsFragment.getVerifyProfileViewModel().showResult(false, VerificationResult.BANNED);
                return Unit.INSTANCE;
            }
            case 6: {
                String url = (String) arg;
                FragmentActivity activity;
                // A sheet with no attached activity ignores the URL.
                if ((activity = ((ViewModelBottomSheetFragment) target).getActivity()) != null) {
                    IntentExtensionsKt.openDeepLink(activity, url, true, false);
                }

                return Unit.INSTANCE;
            }
            case 7:
                ((CallCenterDialog) target).onContactClick.invoke();
                return Unit.INSTANCE;
            case 8: {
                String count = (String) arg;
                TripMapBinding binding = ((EvneVoFragment) target).getBinding();
                binding.topCard.unreadMessageCount.setText(count);
                View unreadMessageCount = binding.topCard.unreadMessageCount;
                // The text is always set, but the badge shows only for a non-empty count other
                // than "0": "3" gives VISIBLE, while "" or "0" keep it GONE.
                boolean hasUnread = count.length() > 0 && !count.equals("0");
                if (hasUnread) {
                    hiddenVisibility = View.VISIBLE;
                }

                unreadMessageCount.setVisibility(hiddenVisibility);
                return Unit.INSTANCE;
            }
            default: {
                String id = (String) arg;
                ((TripRequestFragment) target).getViewModel().denyOffer(id, DenyReasonType.DENY);
                return Unit.INSTANCE;
            }
        }
    }
}
