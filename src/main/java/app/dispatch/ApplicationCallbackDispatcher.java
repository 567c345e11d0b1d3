/*
 * Serves several screens from one Function1. The kind chosen at construction decides how target is
 * cast and what invoke does with its argument. Kinds 0 to 7 each route one event to a single
 * screen: a feedback list, a splash permission result, a web chat event, a document link, a
 * payment channel pick or a button click. Any other kind treats target as a function and applies
 * it to a back-press callback. Every path returns Unit.INSTANCE or throws, so a wrong pairing of
 * kind, target and argument type fails with ClassCastException.
 */
package app.dispatch;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import ui.base2.BaseDialogFragment;
import app.binding.ActionButtonBaseBinding;
import app.chat.events.ChatEventType2;
import kotlin.jvm.internal.Intrinsics;
import app.deeplink.DeepLinkAction;
import deeplink.DeepLinkHandler;
import app.dialog.DialogModel;
import app.dialog2.DialogFactory.DialogBuilder;
import app.callbacks2.DialogActionHandler;
import app.callbacks2.DocumentInfoFragment;
import app.extensions.ExecuteExtensionsKt;
import app.extensions.GenericExtensionsKt;
import app.extensions.ViewExtensionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.sysaVia.SysaViaEvent;
import app.sysaVia.SysaViaWebViewFragment;
import app.paymentchannel.ListViewModel;
import app.paymentchannel.PaymentChannelFragment;
import app.overlay.LocationPermission;
import zenralix.ZenraLixFragment;
import app.manager.ScopedInvoker;
import app.livedata.BottomSheetManager;
import com.lorvonix.ui.splash.SplashViewModel;
import termsofuse.ui.AcceptAgreementCoroutine;
import termsofuse.ui.AcceptAgreementErrorCoroutine;
import termsofuse.ui.AcceptAgreementSuccessCoroutine;
import termsofuse.ui.AgreementFragment;
import app.vehicleinfo.ui.VehicleInfoFragment;

import com.lorvonix.domain.model.parammodel.AgreementAcceptTypeParamModel;
import com.lorvonix.domain.model.parammodel.UpdateAgreementChoiceParamModel;
import com.lorvonix.domain.model.uimodel.ApplicationDocumentDetailUIModel;
import com.lorvonix.domain.model.uimodel.DocumentExternalLinkDTO;
import com.lorvonix.domain.model.uimodel.PaymentChannelTypeUIModel;
import com.lorvonix.ui.splash.SplashActivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;

import java.util.List;

public final class ApplicationCallbackDispatcher implements Function1<Object, Unit> {
    /**
     * Selects the switch branch in invoke. Any value outside 0 to 7 falls to the back-press
     * branch.
     */
    public final int kind;
    /**
     * The screen, activity or function that the chosen branch acts on. Its runtime type must match
     * kind.
     */
    public final Object target;

    public ApplicationCallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /** The live-support page's events (kind 2) for the web chat screen. */
    public ApplicationCallbackDispatcher(SysaViaWebViewFragment fragment) {
        this(fragment, 2);
    }

    @Override
    public final Unit invoke(Object obj) {
        Object owner = this.target;
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                FeedbacksFragment feedbacksFragment = (FeedbacksFragment) owner;
                // The new list goes to the adapter along with a FeedbackListCallback, which
                // ListAdapter runs as the commit callback once the diff is applied.
                ListAdapter adapter = feedbacksFragment.praisesAdapter;
                if (adapter != null) {
                    adapter.submitList(list, new FeedbackListCallback(feedbacksFragment, 0));
                    return Unit.INSTANCE;
                }
                // An adapter not yet set raises Kotlin's uninitialized-property error. The throw
                // null after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("praisesAdapter");
                throw null;
            case 1:
                LocationPermission locationPermission = (LocationPermission) obj;
                Intrinsics.checkNotNullParameter(locationPermission, "it");
                // WHILE_USING_APP maps to mode 2. Every other permission maps to mode 1, which
                // reaches the default branch and lets the splash flow proceed.
                int mode = locationPermission == LocationPermission.WHILE_USING_APP ? 2 : 1;
                SplashActivity splashActivity = (SplashActivity) owner;
                switch (mode) {
                    case 2:
                        // On API 30 and up, the app's details page in system settings is opened
                        // through the activity's launcher. Below that, a bottom sheet is shown
                        // instead.
                        if (Build.VERSION.SDK_INT >= 30) {
                            splashActivity.getClass();
                            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", splashActivity.getPackageName(), null));
                            splashActivity.getIntentArrivalHandler().launch(intent);
                            break;
                        }
                        SplashViewModel viewModel = splashActivity.getViewModel();
                        ScopedInvoker scopedInvoker = new ScopedInvoker(splashActivity, 1);
                        BottomSheetManager sheetManager = viewModel.getBottomSheetManager();
                        DialogBuilder dialogBuilder = new DialogBuilder();
                        dialogBuilder.iconRes = 2131231257;
                        dialogBuilder.tintRes = 2131099889;
                        // Both flags are false, so the sheet is built neither cancelable nor
                        // closed by an outside touch, and the user must pick one of its two
                        // buttons.
                        dialogBuilder.cancelable = false;
                        dialogBuilder.outsideTouch = false;
                        dialogBuilder.text = viewModel.context.getString(2132017507);
                        // The positive button runs a DeepLinkHandler over a ScopedInvoker bound to
                        // the activity. The negative button runs a DeepLinkAction on the view
                        // model.
                        dialogBuilder.positiveButton = DialogModel.DialogFactory.INSTANCE.fromTitleResDefault(2132017838, new DeepLinkHandler(scopedInvoker, 1));
                        dialogBuilder.negativeButton = DialogModel.DialogFactory.INSTANCE.fromTitleResDefault(2132018117, new DeepLinkAction(viewModel, 3));
                        sheetManager.show(dialogBuilder, false);
                        break;
                    default:
                        splashActivity.getViewModel().proceed();
                        break;
                }
                return Unit.INSTANCE;
            case 2:
                ChatEventType2 chatEventType2 = (ChatEventType2) obj;
                Intrinsics.checkNotNullParameter(chatEventType2, "it");
                MutableStateFlow mutableStateFlow = ((SysaViaWebViewFragment) owner).getViewModel().uiEvents;
                // Only ordinal 1 and ordinals 11 and 13 post an event. Every other chat event is
                // ignored.
                int ordinal = chatEventType2.ordinal();
                if (ordinal != 1) {
                    if (ordinal == 11 || ordinal == 13) {
                        SysaViaEvent.HideCloseButton hideCloseButton = SysaViaEvent.HideCloseButton.INSTANCE;
                        mutableStateFlow.getClass();
                        // compareAndSet against the value just read replaces it unless another
                        // thread changed it in between. StateFlow drops an update equal to its
                        // current value, so posting the same event twice emits only once.
                        mutableStateFlow.compareAndSet(mutableStateFlow.getValue(), hideCloseButton);
                    }
                } else {
                    SysaViaEvent.LaunchAnalytics launchAnalytics = SysaViaEvent.LaunchAnalytics.INSTANCE;
                    mutableStateFlow.getClass();
                    mutableStateFlow.compareAndSet(mutableStateFlow.getValue(), launchAnalytics);
                }
                return Unit.INSTANCE;
            case 3:
                // The model must carry a non-null external link, because its text is read without
                // a check.
                DocumentExternalLinkDTO externalLink = ((ApplicationDocumentDetailUIModel) obj).getExternalLink();
                DocumentInfoFragment documentInfoFragment = (DocumentInfoFragment) owner;
                TextView textView = ((ActionButtonBaseBinding) documentInfoFragment.getBinding()).hintView;
                Intrinsics.checkNotNullExpressionValue(textView, "linkTextView");
                // The link view is made visible before it is filled. The single-click listener
                // hands the fragment and the link to DialogActionHandler.
                textView.setVisibility(View.VISIBLE);
                ((ActionButtonBaseBinding) documentInfoFragment.getBinding()).hintView.setText(externalLink.getText());
                TextView textView2 = ((ActionButtonBaseBinding) documentInfoFragment.getBinding()).hintView;
                Intrinsics.checkNotNullExpressionValue(textView2, "linkTextView");
                ViewExtensionsKt.setOnSingleClickListener(textView2, new DialogActionHandler(0, documentInfoFragment, externalLink));
                return Unit.INSTANCE;
            case 4:
                PaymentChannelTypeUIModel paymentChannelTypeUIModel = (PaymentChannelTypeUIModel) obj;
                Intrinsics.checkNotNullParameter(paymentChannelTypeUIModel, "it");
                ListViewModel viewModel2 = ((PaymentChannelFragment) owner).getViewModel();
                // Before switching, the current input is saved under the provider of the channel
                // now selected, if there is one. Example: with channel A selected and input "x",
                // picking B stores "x" under A's provider and then posts B as the new selection.
                PaymentChannelTypeUIModel value = (PaymentChannelTypeUIModel) GenericExtensionsKt.getResultValue(viewModel2.currentChannel);
                if (value != null) {
                    viewModel2.channelInputs.put(value.getProvider(), viewModel2.currentInput.getValue());
                }
                GenericExtensionsKt.postSuccess(viewModel2.channelSelection, paymentChannelTypeUIModel);
                return Unit.INSTANCE;
            case 5:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                AgreementFragment agreementFragment = (AgreementFragment) owner;
                com.lorvonix.ui.application.termsofuse.TermsOfUseViewModel viewModel3 = agreementFragment.getViewModel();
                // Without an agreement id nothing is sent. Otherwise an ACCEPTED choice for that
                // id runs with separate success and error coroutines.
                String agreementId = viewModel3.agreementState.getAgreementId();
                if (agreementId != null) {
                    UpdateAgreementChoiceParamModel updateAgreementChoiceParamModel = new UpdateAgreementChoiceParamModel(agreementId, AgreementAcceptTypeParamModel.ACCEPTED);
                    ExecuteExtensionsKt.executeWithDefaults(viewModel3, new AcceptAgreementCoroutine(viewModel3, updateAgreementChoiceParamModel), new AcceptAgreementSuccessCoroutine(viewModel3), new AcceptAgreementErrorCoroutine(viewModel3), null, false, 24);
                }
                return Unit.INSTANCE;
            case 6:
                // Kinds 6 and 7 only require a non-null clicked view, then start submission on
                // their owner.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((VehicleInfoFragment) owner).getViewModel().submit();
                return Unit.INSTANCE;
            case 7:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ((ZenraLixFragment) owner).submitReview();
                return Unit.INSTANCE;
            default:
                // Default branch: target is itself a function, called with the back-pressed
                // callback that addCallback supplies.
                androidx.activity.OnBackPressedCallback callback = (androidx.activity.OnBackPressedCallback) obj;
                Intrinsics.checkNotNullParameter(callback, "$this$addCallback");
                ((Function1) owner).invoke(callback);
                return Unit.INSTANCE;
        }
    }
}
