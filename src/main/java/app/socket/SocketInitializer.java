/*
 * Zero-argument factory whose work is chosen by kind. Kind 0 builds a SocketConnection for a
 * SocketProvider from the provider's options, falling back to the configured URL, and sets a 3000
 * ms reconnection delay. It then binds the provider's listeners to the lifecycle, forceReconnect
 * and heartbeat events, re-attaches every listener held in the pendingEmits map, and returns the
 * connection. Any other kind removes invalid trip offers from a TripRequestFragment's view model,
 * logs them as timed-out offers, and then republishes the remaining list or switches to the empty
 * state.
 */
package app.socket;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import io.socket.client.Manager;
import io.socket.client.Socket;

import io.socket.emitter.Emitter;


import session.SessionStore;

import app.listeners.SharedSocketListener;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import app.endpoints.EndpointConfig;
import app.extensions.GenericExtensionsKt;
import app.socket2.SocketConnection;
import app.trip.request.TripIdTransform;
import com.lorvonix.ui.trip.request.TripRequestViewModel;
import app.trip.request.TripRequestFragment;

import candidate.onboarding.CandidateFormState;

import com.lorvonix.domain.model.TripOfferUIModel;
import com.lorvonix.domain.model.uimodel.DriverProfileDTO;
import com.lorvonix.domain.model.uimodel.ProfileUIModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import androidx.lifecycle.MutableLiveData;

public final class SocketInitializer implements Function0 {
    public final int kind;
    public final Object receiver;

    public SocketInitializer(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override
    public final Object invoke() {


        // The receiver's type must match kind: 0 expects a SocketProvider, and any other value
        // expects a TripRequestFragment.
        switch (kind) {
            case 0:
                SocketProvider socketProvider = (SocketProvider) this.receiver;

                String[] transportNames = SocketConnection.transportNames;


                CandidateFormState provider = socketProvider.options;



                String socketUrl = provider.getSocketUrl();

                // A socket URL from the options or a force-reconnect event wins; otherwise the
                // configured one is used.
                if (socketUrl == null) {
                    socketUrl = (String) EndpointConfig.INSTANCE.getSocketUrl().get();
                }

                // ForceReconnectListener may have overwritten these options, so a rebuilt
                // connection picks up the transports and upgrade flag sent by the server.
                List socketTransports = provider.getTransportTypes();
                boolean allowUpgrades = provider.getSocketAllowUpgrade();
                int upgradeErrorLimit = provider.getSocketUpgradeErrorLimit();
                int upgradeThreshold = provider.getSocketUpgradeThreshold();

                SessionStore tokenProvider = socketProvider.tokenProvider;
                // The three provider callbacks go to SocketConnection in constructor order: the
                // upgrade fallback, the connection fallback and the exception handler.
                PopupAction upgradeFallback = socketProvider.getErrorListener();
                SharedSocketListener connectionFallback = socketProvider.getSharedListener();
                ErrorHandler exceptionHandler = socketProvider.getCloseListener();

                SocketConnection connection = new SocketConnection(socketUrl, tokenProvider, socketTransports, allowUpgrades, upgradeErrorLimit, upgradeThreshold, upgradeFallback, connectionFallback, exceptionHandler);


                Socket socket = connection.getSocket();

                Manager engineField = socket.io();

                Manager backoff = engineField;
                // The manager is null-checked before its base reconnection delay is set to 3000
                // ms.
                if (backoff != null) {
                    backoff.reconnectionDelay(3000L);
                }

                // Getter names differ from the events they serve: connect_timeout goes to
                // getReconnectAttemptListener and forceReconnect to getReconnectErrorListener.
                socket.on("connect", socketProvider.getConnectListener());
                socket.on("disconnect", socketProvider.getDisconnectListener());
                socket.on("connect_error", socketProvider.getConnectErrorListener());
                socket.on("connect_timeout", socketProvider.getReconnectAttemptListener());
                socket.on("reconnecting", socketProvider.getMessageListener());
                socket.on("reconnect", socketProvider.getReconnectListener());
                socket.on("forceReconnect", socketProvider.getReconnectErrorListener());
                socket.on("ping", socketProvider.getPingListener());
                socket.on("pong", socketProvider.getPongListener());

                // Queued listeners are attached after the built-in ones, in each queue's iteration
                // order, and a key with several listeners gets every one of them.
                for (Map.Entry<String, ConcurrentLinkedQueue<Emitter.Listener>> pending : socketProvider.pendingEmits.entrySet()) {
                    for (Emitter.Listener value : (Iterable<Emitter.Listener>) pending.getValue()) {
                        socket.on(pending.getKey(), value);
                    }
                }

                return connection;
            default:
                TripRequestFragment fragment = (TripRequestFragment) this.receiver;

                TripRequestViewModel viewModel = fragment.getViewModel();
                Iterable<TripOfferUIModel> offers = (Iterable) viewModel.getTripOffers();
                // Invalid offers are collected first so they can be logged and then removed in a
                // single removeAll.
                List invalidOffers = new ArrayList();

                for (Object element : offers) {
                    if (!((TripOfferUIModel) element).isValid()) {
                        invalidOffers.add(element);
                    }
                }

                if (!invalidOffers.isEmpty()) {
                    // Ids are joined with ", " and no limit (-1) through TripIdTransform, so two
                    // invalid offers give one combined string.
                    String invalidOfferIds = CollectionsKt.joinToString(invalidOffers, ", ", "", "", -1, "...", new TripIdTransform());
                    ProfileUIModel profile = viewModel.profileHolder.getProfile();
                    DriverProfileDTO driver;
                    String userId;


                    // A missing profile or driver yields a null id, which is passed through
                    // orEmpty before it goes into the event.
                    if (profile != null && (driver = profile.getDriver()) != null) {
                        userId = driver.getId();
                    } else {
                        userId = null;
                    }

                    String driverId = GenericExtensionsKt.orEmpty(userId);
                    Pair driverIdPair = new Pair("driverId", driverId);
                    Pair tripIdPair = new Pair("tripId", invalidOfferIds);
                    Pair appVersionPair = new Pair("appVersion", "5.7.7");
                    Pair deviceTypePair = new Pair("deviceType", "ANDROID");
                    // The timestamp is epoch milliseconds written as a decimal string.
                    String timestamp = String.valueOf(System.currentTimeMillis());
                    Pair timestampPair = new Pair("timestamp", timestamp);
                    Map eventParams = MapsKt.mapOf(driverIdPair, tripIdPair, appVersionPair, deviceTypePair, timestampPair);

                    // The ClearTimeOutOffer event is logged only when at least one offer was
                    // invalid.
                    viewModel.analytics.logEvent("ClearTimeOutOffer", eventParams);
                }

                // The next-trip check runs before pruning, so an invalid offer marked as a next
                // trip still counts.
                Iterable<TripOfferUIModel> remainingOffers = (Iterable) viewModel.getTripOffers();
                boolean anyNextTrip;
                // An empty collection short-circuits to false; otherwise the scan stops at the
                // first next-trip offer.
                if ((!(remainingOffers instanceof Collection) || !((Collection) remainingOffers).isEmpty())) {


                    Iterator<TripOfferUIModel> iterator = remainingOffers.iterator();

                    while (true) {
                        if (!iterator.hasNext()) {
                            anyNextTrip = false;
                            break;
                        }

                        TripOfferUIModel offer = iterator.next();
                        if (offer.isNextTrip()) {
                            anyNextTrip = true;
                            break;
                        }
                    }
                } else {
                    anyNextTrip = false;
                }

                boolean newExtraData = anyNextTrip;

                viewModel.getTripOffers().removeAll(invalidOffers);
                // If pruning empties the list, updateEmptyState learns whether any offer, removed
                // ones included, was a next trip. Otherwise the remaining list is republished with
                // a count message, so three offers left format the string resource with 3.
                if (viewModel.getTripOffers().isEmpty()) {
                    viewModel.updateEmptyState(newExtraData);
                } else {
                    viewModel.offersLiveData.setValue(viewModel.getTripOffers());
                    MutableLiveData<String> messageLiveData = viewModel.getMessageLiveData();
                    messageLiveData.setValue(viewModel.context.getString(2132017795, new Object[]{viewModel.getTripOffers().size()}));
                }

                return Unit.INSTANCE;
        }


    }
}
