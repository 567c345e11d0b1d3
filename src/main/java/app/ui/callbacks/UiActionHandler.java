/*
 * Maps one Kotlin callback onto one of eleven UI actions selected by the construction-time type,
 * casting the untyped target accordingly. The branches start phone calls, load web pages, toggle
 * home and trip panels, post home and form events, fill verification text, open a region picker,
 * route toll road choices and set campaign button visibility. Work is done directly on the target
 * or posted to its view model's LiveData, and each call returns Unit.
 */
package app.ui.callbacks;

import android.content.Intent;
import chat.ChatViewModel;
import android.net.Uri;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.analytics.EventTracker;
import app.binding.ActionButtonsBinding2;
import app.binding.TripMapBinding;
import app.binding.HomeBinding;
import kotlin.collections.CollectionsKt;
import campaign.detail.CampaignDetailFragment;
import contact.ContactUsFragment;
import app.extensions.GenericExtensionsKt;
import app.extensions.ViewExtensionsKt;
import app.home.viewmodel.HomeFragment;
import app.home.viewmodel.HomeViewModel;
import app.sytavia.SytaViaFragment;
import app.sytavia.TripViewModel;
import app.overlay.OverlayPermissionChecker;
import app.payment.TollFeeDialog;
import app.picker.BottomSheetFactory;
import app.picker.BottomSheetLiveData;
import app.pelnelin.callbacks.ClickActionHandler;
import app.theme.ThemeOperator;
import app.base.BaseFragment;
import app.ui.fragment.ContactInfoFragment;
import app.ui.fragment.ContactInfoViewModel;
import app.ui.fragment.LiveDataUpdater;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.webpage.fragments.BaseWebFragment;
import candidate.onboarding.CandidateFormState;
import com.lorvonix.domain.model.uimodel.CampaignDetailUIModel;
import com.lorvonix.domain.model.uimodel.TollRoadDTO;
import com.lorvonix.ui.account.verifyprofile.verificationinfo.VerificationInfoFragment;
import events.Event;
import evnevo.EvneVoFragment;

public final class UiActionHandler implements Function1 {

    public final int type;
    public final Object target;

    /**
     * A type without its own case goes to the campaign-detail default, so the target must then be
     * a CampaignDetailFragment.
     */
    public UiActionHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (type) {
            case 0: {
                View view = (View) obj;
                Intrinsics.checkNotNullParameter(view, "it");

                ChatViewModel viewModel = ((ChatFragment) this.target).getViewModel();
                // The event is logged even when no phone number is available.
                EventTracker.Defaults.logEvent(viewModel.getAnalytics(), "CallRider");
                String phoneNumber = viewModel.getPhone().getValue();
                // ACTION_DIAL only opens the dialer with the number filled in and needs no call
                // permission; a null number skips it.
                if (phoneNumber != null) {
                    ((ChatFragment) this.target).startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber)));
                }
                return Unit.INSTANCE;
            }

            case 1: {
                String buildUrl = (String) obj;

                // A null URL leaves the current page loaded.
                if (buildUrl == null) {
                    return Unit.INSTANCE;
                }
                ((BaseWebFragment) this.target).getWebView().loadUrl(buildUrl);
                return Unit.INSTANCE;
            }

            case 2: {
                String phone = (String) obj;

                Intrinsics.checkNotNullParameter(phone, "it");

                ContactUsFragment fragment = (ContactUsFragment) this.target;

                OverlayPermissionChecker permissionOperator = fragment.permissionOperator;
                // permissionOperator is late-initialised; reaching this before it is set throws
                // UninitializedPropertyAccessException.
                if (permissionOperator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("permissionOperator");
                    throw null;
                }

                // With CALL_PHONE granted, ACTION_CALL places the call directly; isAdded keeps
                // startActivity from running on a fragment that is no longer attached, where it
                // would throw.
                if (permissionOperator.hasPermission("android.permission.CALL_PHONE")) {
                    if (fragment.isAdded()) {
                        fragment.startActivity(new Intent("android.intent.action.CALL", Uri.parse("tel:".concat(phone))));
                    }
                } else {
                    // Without the permission this path only asks for it and does not start the
                    // call.
                    fragment.permissionLauncher.launch("android.permission.CALL_PHONE");
                }
                return Unit.INSTANCE;
            }

            case 3: {
                boolean booleanValue = ((Boolean) obj).booleanValue();

                View layoutSysaVia = ((HomeBinding) ((HomeFragment) this.target).getBinding()).layoutSysaVia.getRoot();
                Intrinsics.checkNotNullExpressionValue(layoutSysaVia, "layoutSysaVia");
                layoutSysaVia.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
                return Unit.INSTANCE;
            }

            case 4: {
                boolean boolValue = ((Boolean) obj).booleanValue();

                HomeViewModel homeViewModel = (HomeViewModel) this.target;
                if (boolValue) {
                    // The message is chosen by the current dark-mode setting, with a null value
                    // posted as an empty string.
                    boolean darkMode = ThemeOperator.Companion.isDarkModeSelected();
                    CandidateFormState formState = homeViewModel.sessionManager.getOptions();
                    String message = darkMode ? GenericExtensionsKt.orEmpty(formState.darkModeValue) : GenericExtensionsKt.orEmpty(formState.lightModeValue);
                    GenericExtensionsKt.postSuccess((MutableLiveData) homeViewModel.getShowMessage(), message);
                } else {
                    // A false flag accepts the agreement first and then reports agreementsChecked
                    // as true.
                    homeViewModel.acceptAgreement();
                    GenericExtensionsKt.postSuccess((MutableLiveData) homeViewModel.getAgreementsChecked(), true);
                }
                return Unit.INSTANCE;
            }

            case 5: {
                String text = (String) obj;

                Intrinsics.checkNotNullParameter(text, "it");

                ((ActionButtonsBinding2) ((VerificationInfoFragment) this.target).getBinding()).footerText.setText(text);
                return Unit.INSTANCE;
            }

            case 6: {
                View view = (View) obj;

                Intrinsics.checkNotNullParameter(view, "it");
                ContactInfoViewModel viewModel2 = ((ContactInfoFragment) this.target).getViewModel();
                // The sheet LiveData comes from a lazy holder on the view model, so it is created
                // on first use.
                MutableLiveData sheetLiveData = (BottomSheetLiveData) viewModel2.lazyDefaultFormatter.getValue();
                BottomSheetFactory.SheetConfig sheetConfig = new BottomSheetFactory.SheetConfig<>();
                // Region selections from the sheet go to a LiveDataUpdater bound to this view
                // model.
                sheetConfig.onSelected = new LiveDataUpdater(viewModel2);
                sheetConfig.title = viewModel2.resources.getString(2132017375);
                // toList copies the region set at click time, so later changes to the set do not
                // alter this sheet's list.
                sheetConfig.items = CollectionsKt.toList(viewModel2.regionSet);
                sheetConfig.labeler = ContactInfoViewModel.DEFAULT_LABELER;
                // Wrapping the config in an Event and using postValue delivers it on the main
                // thread later rather than during this call.
                sheetLiveData.postValue(new Event<>(sheetConfig));

                return Unit.INSTANCE;
            }

            case 7: {
                TollRoadDTO tollRoadDTO = (TollRoadDTO) obj;

                Intrinsics.checkNotNullParameter(tollRoadDTO, "it");
                TollFeeDialog tollFeeDialog = (TollFeeDialog) this.target;
                // A selected road goes to the tunnel callback and an unselected one to the bridge
                // callback; the dialog is dismissed either way, even when that callback is null.
                if (tollRoadDTO.getSelected()) {
                    Function1 function1 = tollFeeDialog.getOnTunnelSelected();
                    if (function1 != null) {
                        function1.invoke(tollRoadDTO);
                    }
                } else {
                    Function1 function12 = tollFeeDialog.getOnBridgeSelected();
                    if (function12 != null) {
                        function12.invoke(tollRoadDTO);
                    }
                }
                tollFeeDialog.dismiss();
                return Unit.INSTANCE;
            }

            case 8: {
                View view2 = (View) obj;

                Intrinsics.checkNotNullParameter(view2, "it");
                // This branch only ever posts true.
                GenericExtensionsKt.postSuccess(((TripViewModel) ((SytaViaFragment) this.target).getViewModel()).isPanelExpanded, true);
                return Unit.INSTANCE;
            }

            case 9: {
                boolean visible = ((Boolean) obj).booleanValue();
                EvneVoFragment fragment = (EvneVoFragment) this.target;
                View bottomActions = ((TripMapBinding) fragment.getBinding()).bottomCard.getRoot();
                Intrinsics.checkNotNull(bottomActions);
                bottomActions.setVisibility(visible ? View.VISIBLE : View.GONE);
                // The click listener is set again on every call, whether the card is shown or
                // hidden.
                ViewExtensionsKt.setOnSingleClickListener(bottomActions, new ClickActionHandler(fragment, 9));
                return Unit.INSTANCE;
            }

            default: {
                CampaignDetailUIModel it = (CampaignDetailUIModel) obj;
                Intrinsics.checkNotNull(it);
                CampaignDetailFragment fragment = (CampaignDetailFragment) this.target;
                // Priority is joined, then an ended message, then a button with text, and only one
                // of the three buttons is made visible. Example: a joined campaign with an ended
                // message shows only the second button. If none match, visibility is left as it
                // was.
                if (it.isJoined()) {
                    fragment.setCampaignButtonsVisibility(false, true, false);
                } else if (it.getEndedMessage().length() > 0) {
                    fragment.setCampaignButtonsVisibility(false, false, true);
                } else if (it.getButton().getText() != null) {
                    fragment.setCampaignButtonsVisibility(true, false, false);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
