/*
 * Service-level Dagger component that fills the injectable fields of the app's notification and
 * trip-state services from the shared AppComponent. Each inject method takes values from
 * AppComponent providers and factory methods and wraps them in newly constructed use cases and
 * mappers, so repeated calls produce new use-case objects. Provider-backed values follow
 * AppComponent's own scoping. The start-trip use case comes from one shared helper, and the
 * unhandled-trip use case from a nested Provider held by this component. The only state held is
 * two final references, so the inject methods do not depend on one another's call order.
 */
package app.di2;

import com.lorvonix.domain.model.TripStatusType;
import com.lorvonix.domain.usecase.accepttrip.StartTripResponseMapper;
import com.lorvonix.domain.usecase.accepttrip.StartTripResultMapper;
import com.lorvonix.domain.usecase.accepttrip.StartTripUseCase;
import com.lorvonix.domain.usecase.availmismatch.AvailMismatchUseCase;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import com.lorvonix.domain.usecase.busymismatchusecase.BusyMismatchUseCase;
import com.lorvonix.domain.usecase.changetripfee.ChangeTripFeeEventUseCase;
import com.lorvonix.domain.usecase.counterstarted.CounterStartedMapper;
import com.lorvonix.domain.usecase.counterstarted.CounterStartedUseCase;
import com.lorvonix.domain.usecase.destinationupdated.DestinationUpdatedMapper;
import com.lorvonix.domain.usecase.destinationupdated.DestinationUpdatedUseCase;
import com.lorvonix.domain.usecase.endtrip.EndTripEventMapper;
import com.lorvonix.domain.usecase.endtrip.EndTripEventUseCase;
import com.lorvonix.domain.usecase.forcedisconnect.ForceDisconnectUseCase;
import com.lorvonix.domain.usecase.forcesessionrestore.ForceTripSessionRestoreUseCase;
import com.lorvonix.domain.usecase.incomingupdate.IncomingUpdateUseCase;
import com.lorvonix.domain.usecase.nexttripcancelled.NextTripCancelledUseCase;
import com.lorvonix.domain.usecase.nexttripoffer.NextTripOfferUseCase;
import com.lorvonix.domain.usecase.nexttripoffercancelled.NextTripOfferCancelledMapper;
import com.lorvonix.domain.usecase.nexttripoffercancelled.NextTripOfferCancelledUseCase;
import com.lorvonix.domain.usecase.offercancelled.OfferCancelledMapper;
import com.lorvonix.domain.usecase.offercancelled.OfferCancelledUseCase;
import com.lorvonix.domain.usecase.rejecttrip.RejectTripUseCase;
import com.lorvonix.domain.usecase.smartroutefinished.SmartRouteFinishedMapper;
import com.lorvonix.domain.usecase.smartroutefinished.SmartRouteFinishedUseCase;
import com.lorvonix.domain.usecase.tripcancelled.TripCancelledUseCase;
import com.lorvonix.domain.usecase.tripdidnotoccur.TripDidNotOccurUseCase;
import com.lorvonix.domain.usecase.tripoffer.TripOfferMapper;
import com.lorvonix.domain.usecase.tripoffer.TripOfferUseCase;
import com.lorvonix.domain.usecase.unhandledtrip.UnhandledTripResponseMapper;
import com.lorvonix.domain.usecase.unhandledtrip.UnhandledTripResultMapper;
import com.lorvonix.domain.usecase.unhandledtrip.UnhandledTripUseCase;
import com.lorvonix.domain.usecase.verifyactivated.VerifyActivatedUseCase;
import com.lorvonix.service.availability.AvailableStateService;
import com.lorvonix.service.availability.BusyStateService;
import com.lorvonix.service.notification.GMSNotificationService;
import com.lorvonix.service.notification.HMSNotificationService;
import com.lorvonix.service.trip.ActiveTripService;

import app.socket.SocketProvider;
import app.trip3.TripStatusHolder;
import dagger.internal.Provider;

/**
 * Suppresses the warning for the unchecked cast to T in UnhandledTripProvider.get and for the
 * raw-typed provider construction.
 */
@SuppressWarnings("unchecked")
public final class ServiceComponentImpl extends ServiceComponentBase {

    /**
     * Created once in the constructor and reused by inject(ActiveTripService) each time that
     * method runs.
     */
    public final UnhandledTripProvider unhandledTripProvider;
    public final AppComponent appComponent;

    //<editor-fold desc="Constructors">
    public ServiceComponentImpl(AppComponent appComponent) {
        this.appComponent = appComponent;
        // The provider receives this component while construction is still under way. It only
        // stores the reference, and get reads component.appComponent later, once construction has
        // finished.
        this.unhandledTripProvider = new UnhandledTripProvider(appComponent, this);
    }
    //</editor-fold>

    //<editor-fold desc="Provider classes">
    // Provides the UnhandledTripUseCase
    public static final class UnhandledTripProvider<T> implements Provider<T> {
        /**
         * Holds the same object as component.appComponent, because the constructor passes its own
         * appComponent here; get reads through both paths.
         */
        public final AppComponent appComponent;
        public final ServiceComponentImpl component;

        public UnhandledTripProvider(AppComponent appComponent, ServiceComponentImpl component) {
            this.appComponent = appComponent;
            this.component = component;
        }

        @Override
        public final T get() {
            // Each get builds a new use case and mapper chain: a network monitor feeds
            // UnhandledTripResponseMapper, which in turn feeds UnhandledTripResultMapper.
            BaseApiUseCase useCase = new UnhandledTripUseCase(
                    appComponent.driverId.get(),
                    appComponent.tripManager.get(),
                    appComponent.availableRepository.get(),
                    appComponent.localStorage.get(),
                    new UnhandledTripResultMapper(
                            new UnhandledTripResponseMapper(
                                    component.appComponent.createNetworkMonitor()
                            )
                    )
            );
            // Analytics is assigned after construction, so the use case has none until this line
            // runs.
            useCase.analytics = component.appComponent.analytics.get();
            // T is erased, so the cast is unchecked here. A caller that expects a type
            // UnhandledTripUseCase does not extend fails with ClassCastException at its own
            // assignment.
            return (T) useCase;
        }
    }
    //</editor-fold>

    //<editor-fold desc="Inject methods">
    @Override
    public final void injectGMSNotificationService(GMSNotificationService injectedService) {
        GMSNotificationService service = injectedService;
        // Both notification services get the same displayer, session manager and main scope; only
        // the GMS variant also receives appConnect.
        service.notificationOperator = appComponent.notificationDisplayer.get();
        service.sessionManager = appComponent.driverSessionManager.get();
        service.mainScope = appComponent.mainScope.get();
        service.appConnect = appComponent.appConnect.get();
    }

    @Override
    public final void injectHMSNotificationService(HMSNotificationService injectedService) {
        HMSNotificationService service = injectedService;
        service.notificationOperator = appComponent.notificationDisplayer.get();
        service.sessionManager = appComponent.driverSessionManager.get();
        service.mainScope = appComponent.mainScope.get();
    }

    @Override
    public final void injectAvailableStateService(AvailableStateService injectedService) {
        AvailableStateService service = injectedService;
        service.options = appComponent.options.get();
        service.analytics = appComponent.analytics.get();
        // A new reject use case is built, and analytics is set after construction;
        // inject(ActiveTripService) repeats this sequence for its own instance.
        RejectTripUseCase rejectTripUseCase = new RejectTripUseCase(
                appComponent.availableRepository.get()
        );
        rejectTripUseCase.analytics = appComponent.analytics.get();
        service.rejectTripUseCase = rejectTripUseCase;

        // Both trip services get their StartTripUseCase through this helper, so the two are built
        // identically.
        service.startTripUseCase = createStartTripUseCase();

        // sessionRestoreManager and the tracking session set below both take tripManager from the
        // same provider.
        service.sessionRestoreManager = appComponent.tripManager.get();
        service.driverSessionManager = appComponent.driverSessionManager.get();
        service.driverId = appComponent.driverId.get();
        service.driverSession = appComponent.driverSession.get();
        service.locationHelper = appComponent.createLocationHelper();
        service.sessionStore = appComponent.connectionState.get();
        service.driverEventsProvider = appComponent.driverEventsProvider.get();
        service.notificationOperator = appComponent.notificationDisplayer.get();
        service.reachabilityManager = appComponent.reachabilityManager.get();
        service.broadcasts = appComponent.broadcastSender.get();
        service.sessionRestoreUseCase = appComponent.createSessionRestoreUseCase();
        // Each driver-event use case asks the provider again. Those that map responses get their
        // own mapper, built over a monitor from createNetworkMonitor.
        service.tripOfferUseCase = new TripOfferUseCase(
                appComponent.driverEventsProvider.get(),
                new TripOfferMapper(
                        appComponent.createNetworkMonitor())
        );
        service.smartRouteFinishedUseCase = new SmartRouteFinishedUseCase(
                appComponent.driverEventsProvider.get(),
                new SmartRouteFinishedMapper(
                        appComponent.createNetworkMonitor()
                )
        );
        service.forceDisconnectUseCase = new ForceDisconnectUseCase(appComponent.driverEventsProvider.get());
        // Mismatches here merge through createMergeAvailableUseCase, while BusyStateService's
        // mismatch use case uses createMergeUnavailableUseCase.
        service.availMismatchUseCase = new AvailMismatchUseCase(
                appComponent.driverEventsProvider.get(),
                appComponent.createMergeAvailableUseCase()
        );
        service.incomingUpdateUseCase = new IncomingUpdateUseCase(appComponent.driverEventsProvider.get());
        // locationProvider comes from a factory call, while locationPublisher is the active-trip
        // repository; BusyStateService uses the same split.
        service.locationProvider = appComponent.createLocationService();
        service.locationPublisher = appComponent.activeTripRepository.get();
        // A new TripStatusHolder is made per injection, wrapping the tripManager taken
        // from the component.
        service.setTrackingSession(new TripStatusHolder(appComponent.tripManager.get()));
        service.offerCancelledUseCase = new OfferCancelledUseCase(
                appComponent.driverEventsProvider.get(),
                new OfferCancelledMapper(
                        appComponent.createNetworkMonitor()
                )
        );

    }

    @Override
    public final void inject(ActiveTripService injectedService) {
        // Fills ActiveTripService with the same base fields that AvailableStateService receives,
        // plus a set of use cases built over tripStore.
        ActiveTripService service = injectedService;
        service.options = appComponent.options.get();
        service.analytics = appComponent.analytics.get();

        RejectTripUseCase rejectTripUseCase = new RejectTripUseCase(
                appComponent.availableRepository.get()
        );
        rejectTripUseCase.analytics = appComponent.analytics.get();
        service.rejectTripUseCase = rejectTripUseCase;

        service.startTripUseCase = createStartTripUseCase();

        service.sessionRestoreManager = appComponent.tripManager.get();
        service.driverSessionManager = appComponent.driverSessionManager.get();
        service.driverId = appComponent.driverId.get();
        service.driverSession = appComponent.driverSession.get();
        service.locationHelper = appComponent.createLocationHelper();
        service.sessionStore = appComponent.connectionState.get();
        // Requested from the component but not assigned
        SocketProvider socketProvider = appComponent.socketClient.get();
        service.notificationOperator = appComponent.notificationDisplayer.get();
        service.sessionRestoreUseCase = appComponent.createSessionRestoreUseCase();

        // Goes through the per-component provider, which builds a new UnhandledTripUseCase on each
        // get; the cast matches the concrete type that get constructs.
        service.unhandledTripUseCase = (UnhandledTripUseCase) unhandledTripProvider.get();

        service.reachabilityManager = appComponent.reachabilityManager.get();
        // tripStore is requested again for each use case, so whether they share one instance
        // depends on that provider.
        service.verifyActivatedUseCase = new VerifyActivatedUseCase(appComponent.tripStore.get());
        service.counterStartedUseCase = new CounterStartedUseCase(
                appComponent.tripStore.get(),
                new CounterStartedMapper(
                        appComponent.createNetworkMonitor()
                )
        );
        service.destinationUpdatedUseCase = new DestinationUpdatedUseCase(
                appComponent.tripStore.get(),
                new DestinationUpdatedMapper(appComponent.createNetworkMonitor())
        );

        service.tripDidNotOccurUseCase = new TripDidNotOccurUseCase(
                appComponent.tripStore.get()
        );
        // The same tripStore provider also supplies the trip events provider directly.
        service.tripEventsProvider = appComponent.tripStore.get();
        service.driverEventsProvider = appComponent.driverEventsProvider.get();
        service.changeTripFeeEventUseCase = new ChangeTripFeeEventUseCase(
                appComponent.tripStore.get()
        );
        service.smartRouteFinishedUseCase = new SmartRouteFinishedUseCase(
                appComponent.driverEventsProvider.get(),
                new SmartRouteFinishedMapper(
                        appComponent.createNetworkMonitor()
                )
        );
        // The next-trip use cases also take tripManager. NextTripOfferUseCase reuses
        // TripOfferMapper, the same mapper type the available-state service's tripOfferUseCase
        // uses.
        service.nextTripCancelledUseCase = new NextTripCancelledUseCase(
                appComponent.tripStore.get(),
                appComponent.tripManager.get()
        );
        service.nextTripOfferCancelledUseCase = new NextTripOfferCancelledUseCase(
                appComponent.tripStore.get(),
                appComponent.tripManager.get(),
                new NextTripOfferCancelledMapper(
                        appComponent.createNetworkMonitor()
                )
        );
        // Takes four inputs (trip store, driver events, broadcast sender and trip manager), more
        // than any other use case built in this method.
        service.tripCancelledUseCase = new TripCancelledUseCase(
                appComponent.tripStore.get(),
                appComponent.driverEventsProvider.get(),
                appComponent.broadcastSender.get(),
                appComponent.tripManager.get()
        );
        service.nextTripOfferUseCase = new NextTripOfferUseCase(
                appComponent.tripStore.get(),
                appComponent.tripManager.get(),
                new TripOfferMapper(
                        appComponent.createNetworkMonitor()
                )
        );
        service.forceTripSessionRestoreUseCase = new ForceTripSessionRestoreUseCase(
                appComponent.tripStore.get()
        );
        service.forceDisconnectUseCase = new ForceDisconnectUseCase(
                appComponent.driverEventsProvider.get()
        );
        service.incomingUpdateUseCase = new IncomingUpdateUseCase(
                appComponent.driverEventsProvider.get()
        );
        // Unlike the other mappers here, EndTripEventMapper also needs tripManager
        // alongside the network monitor.
        service.endTripEventUseCase = new EndTripEventUseCase(
                appComponent.tripStore.get(),
                new EndTripEventMapper(
                        appComponent.createNetworkMonitor(),
                        appComponent.tripManager.get()
                )
        );
        service.locationProvider = appComponent.createLocationService();
        service.locationPublisher = appComponent.activeTripRepository.get();
        // The two update checkers come from two different providers, tripState and
        // tripStateHolder.
        service.tripUpdateChecker = appComponent.tripState.get();
        service.driverUpdateChecker = appComponent.tripStateHolder.get();
        // broadcastManager receives the broadcast sender that was also passed to
        // TripCancelledUseCase above.
        service.broadcastManager = appComponent.broadcastSender.get();
        // Reading the companion initializes TripStatusType
        TripStatusType.Companion companion = TripStatusType.Companion;
        // Comes from the same localStorage provider that the unhandled-trip use case receives.
        service.localStorage = appComponent.localStorage.get();
    }

    @Override
    public final void injectBusyStateService(BusyStateService injectedService) {
        // BusyStateService gets its own tripManager field and restores sessions through both
        // createSessionRestoreUseCase and createMergeAvailableUseCase.
        BusyStateService service = injectedService;
        // Requested from the component but not assigned
        SocketProvider socketProvider = appComponent.socketClient.get();
        service.notificationOperator = appComponent.notificationDisplayer.get();
        service.sessionManager = appComponent.driverSessionManager.get();
        service.locationProvider = appComponent.createLocationService();
        service.tripManager = appComponent.tripManager.get();
        service.options = appComponent.options.get();
        service.broadcasts = appComponent.broadcastSender.get();
        service.sessionRestoreUseCase = appComponent.createSessionRestoreUseCase();
        service.driverEventsProvider = appComponent.driverEventsProvider.get();
        service.forceDisconnectUseCase = new ForceDisconnectUseCase(
                appComponent.driverEventsProvider.get()
        );
        service.busyMismatchUseCase = new BusyMismatchUseCase(
                appComponent.driverEventsProvider.get(),
                appComponent.createMergeUnavailableUseCase()
        );
        service.incomingUpdateUseCase = new IncomingUpdateUseCase(appComponent.driverEventsProvider.get());
        service.mergeSessionRestoreUseCase = appComponent.createMergeAvailableUseCase();
        // The toast presenter field takes whatever createNetworkInfo returns.
        service.toastPresenter = appComponent.createNetworkInfo();
        service.locationPublisher = appComponent.activeTripRepository.get();
    }
    //</editor-fold>

    //<editor-fold desc="Use Case creation Methods">
    public final StartTripUseCase createStartTripUseCase() {
        // Each call builds a new StartTripUseCase. Response mapping uses options and a network
        // monitor, that mapper is wrapped by the result mapper, and analytics is assigned after
        // construction.
        StartTripUseCase startTripUseCase = new StartTripUseCase(
                appComponent.tripManager.get(),
                appComponent.availableRepository.get(),
                new StartTripResultMapper(
                        new StartTripResponseMapper(
                                appComponent.options.get(),
                                appComponent.createNetworkMonitor()
                        )
                )
        );
        startTripUseCase.analytics = appComponent.analytics.get();
        return startTripUseCase;
    }
    //</editor-fold>
}
