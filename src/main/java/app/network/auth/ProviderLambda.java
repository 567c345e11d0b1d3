/*
 * One Function0 whose behaviour is fixed by the caseId given at construction, with target cast to
 * a different type in each case. Case 0 builds a TokenAuthenticator over an AuthSession. Case 1
 * wraps a HostFragment's child fragment manager. Case 2 posts UNKNOWN_ERROR to a verification
 * event. Any other id resets a trip and broadcasts an available state.
 */
package app.network.auth;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.extensions.GenericExtensionsKt;

import androidx.fragment.app.FragmentManager;

import app.trip.TripManager;

import com.lorvonix.ui.home.HostFragment;

import com.lorvonix.widget.availability.AvailabilityState;

import tabs.HostFragmentCompanion;

import navigation.ChildFragmentManagerHolder;

import com.lorvonix.ui.trip.evnevo.EvneVoViewModel;

import ui.injection.VerificationResult;

import ui.injection.VerifyProfileViewModel;

public final class ProviderLambda implements Function0 {
    public final int caseId;
    public final Object target;

    public ProviderLambda(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        AvailabilityState.Available availableState;
        // A target that does not match its case fails with ClassCastException only when invoke
        // runs. For example, ProviderLambda(session, 0) builds a new authenticator on every
        // invoke.
        switch (this.caseId) {
            case 0:
                return new TokenAuthenticator((AuthSession) this.target);
            case 1:
                HostFragment.Companion companion = HostFragment.Companion;
                FragmentManager childFragmentManager = ((HostFragment) this.target).getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                return new ChildFragmentManagerHolder(childFragmentManager);
            case 2:
                VerifyProfileViewModel verifyProfileViewModel = (VerifyProfileViewModel) this.target;
                GenericExtensionsKt.postSuccess(verifyProfileViewModel.verificationResultEvent, VerificationResult.UNKNOWN_ERROR);
                return Unit.INSTANCE;
            default:
                EvneVoViewModel evneVoViewModel = (EvneVoViewModel) this.target;
                TripManager tripManager = evneVoViewModel.tripManager;
                // The reset runs before hasActiveTrip is read, so the broadcast Available state
                // reflects the trip manager after the reset.
                tripManager.resetToAvailable();
                boolean hasActiveTrip = tripManager.hasActiveTrip();
                availableState = new AvailabilityState.Available(hasActiveTrip);
                evneVoViewModel.broadcasts.send(availableState);
                evneVoViewModel.showContent();
                return Unit.INSTANCE;
        }
    }
}
