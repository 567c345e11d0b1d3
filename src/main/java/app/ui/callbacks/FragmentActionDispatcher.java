/*
 * Routes one Kotlin single-argument callback to one of nine fragment actions chosen by kind. Each
 * branch casts the stored fragment and the argument to the types it needs and returns Unit. The
 * branches submit chat messages, add extras to an intent, launch profile verification for some
 * statuses, toggle verification and call-center views, select a document, confirm or proceed in
 * the document preview, change the chosen map route, and move the map to a location.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.ListAdapter;

import com.lorvonix.domain.model.PaymentSourceType;
import com.lorvonix.ui.account.verifyprofile.VerifyProfileActivity;
import com.lorvonix.ui.account.verifyprofile.verifyfailed.VerificationStepsFragment;
import com.yandex.mapkit.directions.driving.DrivingRoute;
import com.yandex.mapkit.map.PolylineMapObject;

import app.binding.ProfileBase;
import app.binding.TextImageButtonBinding;
import app.callbacks2.DocumentInfoFragment;
import app.callbacks2.DocumentInfoViewModel;
import app.documentpreview.DocumentPreviewFragment;
import events.Event;
import app.home.viewmodel.HomeFragment;
import app.location2.LatLon;
import app.sytavia.SytaViaFragment;
import app.payment.CallCenterDialog;
import evnevo.EvneVoFragment;
import app.verification.VerificationStatus;
import ui.injection.UiState;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import ui.pelnelin.activated.PelneLinActivatedFragment;
import ui.pelnelin.activated.PelneLinActivatedViewModel;
import widget.map.RouteProcessor;

import java.util.List;

/**
 * Fragment callback whose behaviour is selected by {@code kind}.
 */
public final class FragmentActionDispatcher implements Function1 {
    public final int kind;
    public final Fragment fragment;

    public FragmentActionDispatcher(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        // Hidden state shared by kinds 3 and 6.
        int hiddenVisibility = View.GONE;
        Fragment target = fragment;
        String documentCode;

        int ordinal;

        switch (kind) {
            case 0: {
                List messages = (List) arg;
                ChatFragment chatFragment = (ChatFragment) target;
                ListAdapter adapter = chatFragment.chatMessageAdapter;
                // Once the new list is committed, the kind-0 LocaleRefreshTask invalidates the
                // chat list's item decorations so they match the new items.
                adapter.submitList(messages, new LocaleRefreshTask(chatFragment, 0));
                return Unit.INSTANCE;
            }
            case 1: {
                Intent intent = (Intent) arg;
                // Adds two extras to the caller's intent: page source HOME and whether the trip
                // manager currently reports availability.
                intent.putExtra("page_source", PaymentSourceType.HOME);
                intent.putExtra("is_available", ((PelneLinActivatedFragment) target).getViewModel().tripManager.isAvailable());
                return Unit.INSTANCE;
            }
            case 2: {
                VerificationStatus flowType = (VerificationStatus) arg;
                // IDLE maps to 2, which does nothing. Any other status maps to its ordinal minus
                // one, so ordinals 1 and 2 give 0 and 1 and both launch verification. Any other
                // non-IDLE ordinal falls outside 0 to 2 and throws NoWhenBranchMatchedException.
                ordinal = flowType == VerificationStatus.IDLE ? 2 : flowType.ordinal() - 1; // BIO_VERIFICATION 0, ADD_REFERENCE_PHOTO 1
                switch (ordinal) {
                    case 0:
                    case 1:
                        // The flow type is passed by name, so a UiState constant with the same
                        // name must exist or valueOf throws IllegalArgumentException.
                        Bundle bundle = BundleKt.bundleOf(new Pair<>("argVerificationFlowType", UiState.valueOf(flowType.name())));
                        HomeFragment homeFragment = (HomeFragment) target;
                        Intent intent = new Intent(homeFragment.requireContext(), VerifyProfileActivity.class);
                        intent.putExtras(bundle);
                        // Started through the fragment's activity-result launcher, so the result
                        // comes back to that launcher's callback.
                        homeFragment.verifyProfileLauncher.launch(intent);
                        return Unit.INSTANCE;
                    case 2:
                        return Unit.INSTANCE;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
            case 3: {
                boolean visible = (Boolean) arg;
                VerificationStepsFragment stepsFragment = (VerificationStepsFragment) target;
                View closeButton = ((ProfileBase) stepsFragment.getBinding()).closeButton;

                int closeVisibility;
                if (visible) {
                    closeVisibility = View.VISIBLE;
                } else {
                    closeVisibility = View.GONE;
                }

                // One flag drives two views: true shows both the close button and the bottom info
                // container, and false sets both to GONE.
                closeButton.setVisibility(closeVisibility);
                View bottomInfoContainer = ((ProfileBase) stepsFragment.getBinding()).bottomInfoContainer;

                if (visible) {
                    hiddenVisibility = View.VISIBLE;
                }

                bottomInfoContainer.setVisibility(hiddenVisibility);
                return Unit.INSTANCE;
            }
            case 4: {
                DocumentInfoFragment documentInfoFragment = (DocumentInfoFragment) target;
                BaseBundle arguments = documentInfoFragment.getArguments();
                // Without fragment arguments, or without the key, the view model is asked to
                // select a null document code.
                if (arguments != null) {
                    documentCode = arguments.getString("document_code");
                } else {
                    documentCode = null;
                }

                documentInfoFragment.getViewModel().selectDocument(documentCode);
                return Unit.INSTANCE;
            }
            case 5: {
                DocumentPreviewFragment previewFragment = (DocumentPreviewFragment) target;
                boolean ready = ((DocumentInfoViewModel) previewFragment.viewModel.getValue()).isReady();
                ViewModelLazy viewModelLazy = previewFragment.viewModel;
                // If the view model is not ready, proceed is called with null; if it is ready, a
                // one-shot Event carrying true is posted to readyEvent, which is delivered later
                // on the main thread.
                if (!ready) {
                    ((DocumentInfoViewModel) viewModelLazy.getValue()).proceed(null);
                } else {
                    DocumentInfoViewModel viewModel = (DocumentInfoViewModel) viewModelLazy.getValue();
                    Boolean confirmed = Boolean.TRUE;
                    MutableLiveData readyEvent = viewModel.readyEvent;
                    readyEvent.postValue(new Event<>(confirmed));
                }

                return Unit.INSTANCE;
            }
            case 6: {
                boolean visible = (Boolean) arg;
                CallCenterDialog callCenterDialog = (CallCenterDialog) target;
                View buttonContactCallCenter = ((TextImageButtonBinding) callCenterDialog.getBinding()).buttonContactCallCenter;

                // False hides the call-center button with GONE.
                buttonContactCallCenter.setVisibility(visible ? View.VISIBLE : hiddenVisibility);
                return Unit.INSTANCE;
            }
            case 7: {
                Integer routeIndex = (Integer) arg;
                RouteProcessor<DrivingRoute, PolylineMapObject> routeCache = ((SytaViaFragment) target).getRouteCache();
                routeCache.onRouteIndexChanged(routeIndex);
                return Unit.INSTANCE;
            }
            default: {
                Pair pair = (Pair) arg;
                ((EvneVoFragment) target).mapController.getValue().moveToLocation((LatLon) pair.getFirst(), (String) pair.getSecond());
                return Unit.INSTANCE;
            }
        }
    }
}
