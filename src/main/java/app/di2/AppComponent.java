/*
 * Wires the driver app's object graph. The component holds one provider per dependency, and most
 * of them are wrapped in DoubleCheckProvider and built on first request. SwitchingProvider builds
 * the objects: its switch maps an integer id to the code that constructs one type. A case pulls
 * its collaborators through the other fields' get() calls, so one request (for example
 * tripManager) fans out into session, analytics, socket, location and notification objects, which
 * are then shared with later callers. The create* methods, static getters and inject methods build
 * per-call objects from these shared ones and assign them to the app, its receivers and the
 * availability widget. The constructor assigns providers without calling get(), so every field is
 * set before the first object is built.
 */
package app.di2;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import com.lorvonix.service.trip.TripOfferService;

import app.location2.GmsLocationProvider;
import app.location2.HMSLocationProviderImpl;
import app.location2.LocationProviderImpl;
import app.location2.ServiceLocationProvider;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import app.injection.ScopedProvider;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;

import alternatemap.AlternateMapLauncher;
import amani.AmaniClientImpl;
import app.analytics.CompositeEventTracker;
import app.analytics.EventTracker;
import app.announcement.AnnouncementRepository;
import app.announcement.AnnouncementRepositoryDelegate;
import app.announcements.remote.AnnouncementsApi;
import app.announcements.remote.AnnouncementsRemoteDataSource;
import announcement.AnnouncementListState;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import audio.player.AudioAlertPlayer;
import app.auth.repository.AuthRepository;
import app.auth.repository.AuthRepositoryDelegate;
import authclient.AuthClientProvider;
import auth.AuthLock;
import auth.remote.AuthApiService;
import auth.remote.AuthRemoteDataSource;
import autoclick.AutoClickerDetector;
import api.DelegatingTripApi;
import api.TripApi;
import backup.UserDataBackupStore;
import broadcast.BroadcastManager;
import app.campaign.CampaignRepository;
import app.campaign.CampaignRepositoryWrapper;
import campaign.CampaignApiService;
import campaign.CampaignRemoteDataSource;
import candidate.repository.CandidateRepository;
import candidate.repository.DelegatingCandidateRepository;
import candidate.CandidateApi;
import candidate.CandidateRemoteDataSource;
import channels.NotificationChannelHelper;
import channels.NotificationChannelHelperImpl;
import channels.NotificationChannelHelperLegacy;
import app.errors2.ChatAccessToken;
import kotlin.jvm.internal.Intrinsics;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableMap;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import compat.NotificationManagerWrapper;
import config.AppConfigRepository;
import config.DelegatingConfigRepository;
import connectivity.ConnectivityChecker;
import kotlinx.coroutines.Job;
import app.analytics2.AppConnectAnalytics;
import app.navigation.MapsNavigationLauncher;
import dagger.Lazy;
import app.driver.DriverIdStore;
import app.driver.JwtDriverId;
import app.driver.TextValue;
import app.driver.UniqueId;
import campaign.remote.DriverCampaignApi;
import campaign.remote.DriverCampaignRemoteDataSource;
import app.earnings.EarningsApi;
import app.earnings.EarningsRemoteDataSource;
import driver.events.DriverEventsProvider;
import driver.events.DriverEventsProvider2;
import driver.events.SubscriptionOwner;
import app.feedback.FeedbackApiService;
import app.feedback.FeedbackRemoteDataSource;
import app.analytics3.FirebaseAnalyticsTracker;
import candidate.onboarding.CandidateFormState;
import app.remote.InitRemoteDataSource;
import app.remote.RemoteApiService;
import app.injection.DoubleCheckProvider;
import app.injection.ScopedProvider;
import interceptor.ContextHolder;
import interceptor.NetworkStatusInterceptor;
import app.lifecycle.PhoneStateLifecycleObserver;
import app.crashlog.DriverIdStoreListener;
import app.crashlog.JwtDriverIdListener;
import app.loyalty.DelegatingLoyaltyRepository;
import app.loyalty.LoyaltyRepository;
import kotlinx.coroutines.internal.MainDispatcherLoader;
import app.manager.BroadcastSender;
import app.manager.ConnectionState;
import app.manager.NavigationMapSync;
import app.manager.ReachabilityManager;
import app.manager.SessionManager2;
import services.MobileServices;
import services.MobileServicesImpl;
import app.intent.NavigationLauncher;
import app.network.auth.NetworkModule;
import app.analytics4.TripEventTracker;
import app.notification.NotificationDisplayer;
import app.overlay.OverlayPermissionChecker;
import app.polling.PollingProvider;
import polling.PollingApi;
import polling.PollingRemoteDataSource;
import app.pos.PosRepository;
import app.pos.PosRepositoryDelegate;
import app.pos.remote.PosApi;
import app.pos.remote.PosRemoteDataSource;
import app.feedback2.IconFactory;
import app.feedback2.InitParamProvider;
import app.feedback2.ResourceProvider;
import app.feedback2.ToastPresenter;
import repository.DelegatingProfileRepository;
import repository.ProfileRepository;
import app.profile.api.ProfileApi;
import app.profile.api.ProfileRemoteDataSource;
import dagger.internal.Preconditions;
import proxy.channel.ProxyConnection;
import proxy.channel.ProxyStatus;
import app.regions.AssetRegionsSource;
import app.regions.RegionsSource;
import app.ui.actions.RemoteConfigInterface;
import app.ui.actions.RemoteConfigInterfaceImpl;
import app.revenue.RevenueRepository;
import app.revenue.RevenueRepositoryDelegate;
import kotlinx.coroutines.CoroutineDispatcher;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import session.SessionStore;
import session.SessionStoreImpl;
import app.session.SessionManagerApi;
import app.preferences.LocalStorage;
import app.preferences.SharedPreferencesStore;
import app.subscription.SubscriptionRepository;
import app.subscription.SubscriptionRepositoryWrapper;
import app.subscription2.SubscriptionApi;
import app.subscription2.SubscriptionRemoteDataSource;
import app.theme.ThemeOperator;
import app.theme.ThemeScheduler;
import theme.ThemeApplierImpl;
import data.campaign.AldaVikRepository;
import data.campaign.AldaVikRepositoryWrapper;
import app.location.tracking.LocationTracker;
import app.location.tracking.LocationTrackerImpl;
import app.trip2.DelegatingTripRepository;
import app.trip2.TripRepository;
import app.trip.TripConnectionState;
import app.trip.TripManager;
import app.data.api.TripRemoteDataSource;
import tripremote.TripServiceApi;
import app.trip5.ActiveFlag;
import app.trip5.TripEventsProvider;
import app.trip5.TripEventsHub;
import app.remote2.RemoteApi;
import app.remote2.RemoteApiDelegate;
import remote.utils.UtilsApiService;
import remote.utils.UtilsRemoteDataSource;
import app.loyalty.LoyaltyApi;
import app.loyalty.LoyaltyRemoteDataSource;
import work.InjectingWorkerFactory;
import app.zreport.ZReportRepository;
import app.zreport.ZReportRepositoryImpl;
import zreport.ZReportApiService;
import zreport.ZReportRemoteDataSource;
import com.valranix.appconnect.sdk.AppConnect;
import com.valranix.appconnect.sdk.autocollect.AppConnectAutoCaptureConfig;
import com.valranix.appconnect.sdk.iamessaging.AppConnectInAppMessagingConfig;
import kotlinx.coroutines.SupervisorKt;
import com.lorvonix.DaltaRixDriverApp;
import com.lorvonix.domain.model.NavigationMapType;
import com.lorvonix.domain.usecase.available.AvailableUseCase;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import com.lorvonix.domain.usecase.init.InitUseCase;
import com.lorvonix.domain.usecase.mergesessionrestoreavailable.MergeSessionRestoreAvailableUseCase;
import com.lorvonix.domain.usecase.mergeunavailablesessionrestore.MergeSessionRestoreUnavailableUseCase;
import com.lorvonix.domain.usecase.sessionrestore.SessionRestoreResponseMapper;
import com.lorvonix.domain.usecase.sessionrestore.SessionRestoreResultMapper;
import com.lorvonix.domain.usecase.sessionrestore.SessionRestoreUseCase;
import com.lorvonix.domain.usecase.sessionrestore.sessionrestorebootreceiver.SessionRestoreBootReceiverUseCase;
import com.lorvonix.domain.usecase.unavailable.UnavailableUseCase;
import com.lorvonix.domain.usecase.updatelocation.UpdateLocationUseCase;
import com.lorvonix.domain.usecase.updatepushinfo.UpdatePushInfoUseCase;
import com.lorvonix.domain.usecase.updatetrip.UpdateTripUseCase;
import com.lorvonix.receiver.BootReceiver;
import com.lorvonix.receiver.DomainChannelSelectorReceiver;
import com.lorvonix.receiver.SocketTimeoutReceiver;
import com.lorvonix.receiver.TimeChangeReceiver;
import com.lorvonix.widget.availability.AvailabilityWidget;

import app.socket.SocketList;
import app.socket.SocketProvider;
import app.socket.SocketRefCounter;

import java.util.UUID;

import kotlin.NoWhenBranchMatchedException;

public final class AppComponent extends ViewComponentBase implements dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint {
    /**
     * Refers to this same component. serviceComponentBuilder and retainedComponentBuilder pass it
     * to the builders they return.
     */
    public final AppComponent self = this;
    /**
     * The source of the application Context. Every case and create method that needs a Context
     * asks ApplicationContextModule_ProvideContextFactory.provideContext for it from this module.
     */
    public final ApplicationContextModule contextModule;
    /**
     * Id 1. The one SharedPreferencesStore, passed as LocalStorage to the theme, session store,
     * driver id store, location provider and TripManager, so all of them read and write through
     * the same object.
     */
    public final ScopedProvider<SharedPreferencesStore> localStorage;
    public final ScopedProvider<ThemeOperator> themeOperator;
    public final ScopedProvider<BroadcastSender> broadcastSender;
    public final ScopedProvider<NotificationChannelHelper> notificationChannelHelper;
    public final ScopedProvider<ConnectionState> connectionState;
    public final ScopedProvider<CandidateFormState> options;
    public final ScopedProvider<RemoteConfigInterfaceImpl> remoteConfig;
    /**
     * Holds the PhoneStateLifecycleObserver built by case 4 from connectionState and remoteConfig.
     * inject(DaltaRixDriverApp) assigns it to the app's phoneStateObserver.
     */
    public final ScopedProvider<PhoneStateLifecycleObserver> eventTracker;
    public final ScopedProvider<AppConnect> appConnect;
    /**
     * Id 10. A single TextValue shared by the boot restore use case (case 9), every
     * SessionRestoreUseCase and the SocketProvider of case 25.
     */
    public final ScopedProvider<TextValue> sessionState;
    public final ScopedProvider<SessionStoreImpl> sessionStore;
    public final ScopedProvider<JwtDriverId> driverId;
    public final ScopedProvider<DriverIdStore> driverSession;
    public final ScopedProvider<TripEventTracker> tripEventTracker;
    public final ScopedProvider<FirebaseAnalyticsTracker> firebaseAnalytics;
    public final ScopedProvider<AppConnectAnalytics> dataroidAnalytics;
    /**
     * Id 13. The CompositeEventTracker. Each use case built in this class receives this instance
     * through its analytics field after construction, and SessionManager2, TripManager, sockets,
     * reachability and the poller take it in their constructors.
     */
    public final ScopedProvider<CompositeEventTracker> analytics;
    public final ScopedProvider<SessionManager2> driverSessionManager;
    /**
     * Ids 20 and 22. Two supervisor scopes, IO and main. The IO scope goes to TripManager,
     * SocketProvider, PollingProvider and TimeChangeReceiver; the main scope goes to the location
     * provider and AvailabilityWidget.
     */
    public final ScopedProvider<CoroutineScope> ioScope;
    public final ScopedProvider<CoroutineScope> mainScope;
    public final ScopedProvider<MobileServicesImpl> mobileServices;
    /**
     * Id 21. The platform location provider, chosen once from mobileServices.
     * createLocationService wraps this one instance in a new LocationProviderImpl on each call.
     */
    public final ScopedProvider<ServiceLocationProvider> locationService;
    public final ScopedProvider<ReachabilityManager> reachabilityManager;
    /**
     * Id 25. The SocketProvider. socketManager (24) and socketList (73) each wrap this same
     * instance in a one-element array, and the trip event hubs take it directly.
     */
    public final ScopedProvider<SocketProvider> socketClient;
    public final ScopedProvider<SocketRefCounter> socketManager;
    public final ScopedProvider<UserDataBackupStore> backupStorage;
    public final ScopedProvider<UniqueId> deviceIdProvider;
    public final ScopedProvider<AuthClientProvider> authClientProvider;
    /**
     * Id 32. The NetworkModule. Every Retrofit interface created in this class comes from its
     * getRetrofit(), so all of them share the module's session store, auth client and
     * interceptors.
     */
    public final ScopedProvider<NetworkModule> retrofitProvider;
    public final ScopedProvider<ProfileApi> profileApi;
    public final ScopedProvider<ProfileRemoteDataSource> profileRemoteDataSource;
    public final ScopedProvider<DelegatingProfileRepository> profileRepository;
    /**
     * Id 28, the only field besides sessionRestoreBootProvider without a DoubleCheckProvider. Each
     * get() builds a new UpdatePushInfoUseCase. NotificationDisplayer receives it only through a
     * Lazy.
     */
    public final SwitchingProvider updatePushInfoProvider;
    public final ScopedProvider<NotificationDisplayer> notificationDisplayer;
    public final ScopedProvider<ProxyStatus> proxyStatus;
    /**
     * Id 11. The TripManager. The same instance is also passed as TripConnectionState to
     * ThemeScheduler (case 81) and as ProxyConnection to both merge use cases.
     */
    public final ScopedProvider<TripManager> tripManager;
    public final ScopedProvider<RemoteApiService> remoteApiService;
    public final ScopedProvider<InitRemoteDataSource> initRemoteDataSource;
    public final ScopedProvider<DelegatingConfigRepository> configRepository;
    /**
     * Id 9, not wrapped in DoubleCheckProvider. Each get() builds a new
     * SessionRestoreBootReceiverUseCase. injectBootReceiver hands it out only through a Lazy.
     */
    public final SwitchingProvider sessionRestoreBootProvider;
    public final ScopedProvider<TripServiceApi> tripServiceApi;
    public final ScopedProvider<RegionsSource> regionsSource;
    public final ScopedProvider<TripRemoteDataSource> tripRemoteDataSource;
    /**
     * Id 41. A DelegatingTripApi over the trip remote data source. It is passed as TripApi to both
     * AvailableUseCase and UnavailableUseCase.
     */
    public final ScopedProvider<DelegatingTripApi> availableRepository;
    public final ScopedProvider<AvailableUseCase> availableUseCase;
    /**
     * Id 45. One ActiveFlag, shared by LocationTrackerImpl, PollingProvider and every
     * SessionRestoreUseCase, so all of them hold the same flag object.
     */
    public final ScopedProvider<ActiveFlag> tripState;
    public final ScopedProvider<PollingApi> pollingApi;
    public final ScopedProvider<PollingRemoteDataSource> pollingRemoteDataSource;
    public final ScopedProvider<DelegatingTripRepository> tripRepository;
    /**
     * Id 52. One SubscriptionOwner, given to both LocationTrackerImpl (47) and PollingProvider
     * (48).
     */
    public final ScopedProvider<SubscriptionOwner> tripStateHolder;
    public final ScopedProvider<PollingProvider> tripUpdater;
    public final ScopedProvider<LocationTrackerImpl> activeTripRepository;
    /**
     * Id 46. The TripEventsHub. It is built from the same location tracker, socket provider and
     * poller as driverEventsProvider (case 87), and it reaches each SessionRestoreUseCase as
     * TripEventsProvider.
     */
    public final ScopedProvider<TripEventsHub> tripStore;
    public final ScopedProvider<UnavailableUseCase> unavailableUseCase;
    /**
     * Id 54. One AnnouncementListState, also wrapped by the announcementsDataHandler bridge below.
     */
    public final ScopedProvider<AnnouncementListState> dataStore;
    /**
     * One bridge over the one AnnouncementListState, built on first use, for the view models that
     * take an AnnouncementsDataHandler.
     */
    public final ScopedProvider<AnnouncementsDataBridge> announcementsDataHandler =
            DoubleCheckProvider.provider(() -> new AnnouncementsDataBridge(AppComponent.this.dataStore.get()));
    /** The trip status screens share (a @Singleton in the app), built on first use. */
    public final ScopedProvider<tripstatus.TripStatusTracker> tripStatusTracker =
            DoubleCheckProvider.provider(tripstatus.TripStatusTracker::new);
    /** The one trip-update checker (a @Singleton in the app), built on first use. */
    public final ScopedProvider<vp.TripUpdateChecker> tripUpdateChecker =
            DoubleCheckProvider.provider(vp.TripUpdateChecker::new);
    /** The one support-chat SDK manager (a @Singleton in the app), made with the Application on first use. */
    public final ScopedProvider<dranebex.DranebexManager> dranebexManager =
            DoubleCheckProvider.provider(() -> new dranebex.DranebexManager((android.app.Application) ApplicationContextModule_ProvideContextFactory.provideContext(AppComponent.this.contextModule)));
    /** The chat token service on the app's Retrofit, built on first use. */
    public final ScopedProvider<api.KustomerApiService> dranebexApiService =
            DoubleCheckProvider.provider(() -> AppComponent.this.retrofitProvider.get().getRetrofit().create(api.KustomerApiService.class));
    /** The trip state of the trip screens (jq.TripManager, a @Singleton in the app), built on first use. */
    public final ScopedProvider<jq.TripManager> tripStateManager =
            DoubleCheckProvider.provider(jq.TripManager::new);
    /**
     * Id 55. Resolves to IconFactory.INSTANCE, so the provider hands out that existing object
     * instead of creating one.
     */
    public final ScopedProvider<IconFactory> iconFactory;
    public final ScopedProvider<AmaniClientImpl> amaniClient;
    public final ScopedProvider<AutoClickerDetector> autoClickerDetector;
    public final ScopedProvider<AuthApiService> authApiService;
    public final ScopedProvider<AuthRemoteDataSource> authRemoteDataSource;
    public final ScopedProvider<AuthRepositoryDelegate> authRepository;
    public final ScopedProvider<AnnouncementsApi> announcementsApi;
    public final ScopedProvider<AnnouncementsRemoteDataSource> announcementsRemoteDataSource;
    public final ScopedProvider<AnnouncementRepositoryDelegate> announcementRepository;
    public final ScopedProvider<CandidateApi> candidateApi;
    public final ScopedProvider<CandidateRemoteDataSource> candidateRemoteDataSource;
    public final ScopedProvider<DelegatingCandidateRepository> candidateRepository;
    public final ScopedProvider<CampaignApiService> campaignApiService;
    public final ScopedProvider<CampaignRemoteDataSource> campaignRemoteDataSource;
    public final ScopedProvider<CampaignRepositoryWrapper> campaignRepository;
    public final ScopedProvider<SubscriptionApi> subscriptionApi;
    public final ScopedProvider<SubscriptionRemoteDataSource> subscriptionRemoteDataSource;
    public final ScopedProvider<SubscriptionRepositoryWrapper> subscriptionRepository;
    /**
     * Id 73. A SocketList around the same SocketProvider that socketManager wraps.
     */
    public final ScopedProvider<SocketList> socketList;
    public final ScopedProvider<ChatAccessToken> chatAccessToken;
    public final ScopedProvider<UtilsApiService> utilsApiService;
    public final ScopedProvider<UtilsRemoteDataSource> utilsRemoteDataSource;
    public final ScopedProvider<RemoteApiDelegate> documentRepository;
    public final ScopedProvider<EarningsApi> earningsApi;
    public final ScopedProvider<EarningsRemoteDataSource> earningsRemoteDataSource;
    public final ScopedProvider<RevenueRepositoryDelegate> revenueRepository;
    public final ScopedProvider<ThemeScheduler> themeScheduler;
    public final ScopedProvider<PosApi> posApi;
    public final ScopedProvider<PosRemoteDataSource> posRemoteDataSource;
    public final ScopedProvider<PosRepositoryDelegate> posRepository;
    public final ScopedProvider<FeedbackApiService> feedbackApiService;
    public final ScopedProvider<FeedbackRemoteDataSource> feedbackRemoteDataSource;
    /**
     * Id 87. get() returns a DriverEventsProvider2 built from the same three collaborators as
     * tripStore.
     */
    public final ScopedProvider<DriverEventsProvider> driverEventsProvider;
    public final ScopedProvider<DriverCampaignApi> driverCampaignApi;
    public final ScopedProvider<DriverCampaignRemoteDataSource> driverCampaignRemoteDataSource;
    /**
     * Id 88. The wrapper over the driver-campaign remote data source (89), which wraps the
     * DriverCampaignApi Retrofit interface (90).
     */
    public final ScopedProvider<AldaVikRepositoryWrapper> aldaVikRepository;
    public final ScopedProvider<ZReportApiService> zReportApiService;
    public final ScopedProvider<ZReportRemoteDataSource> zReportRemoteDataSource;
    public final ScopedProvider<ZReportRepositoryImpl> zReportRepository;
    public final ScopedProvider<LoyaltyApi> loyaltyApi;
    public final ScopedProvider<LoyaltyRemoteDataSource> loyaltyRemoteDataSource;
    public final ScopedProvider<DelegatingLoyaltyRepository> loyaltyRepository;

    /**
     * Returns the provider object itself as a raw ScopedProvider, not a built instance. Callers
     * therefore share the one cached CompositeEventTracker, and they must cast what get() returns.
     * The getters below follow the same pattern.
     */
    public static ScopedProvider getAnalytics(AppComponent appComponent) {
        return appComponent.analytics;
    }

    public static ScopedProvider getBroadcastSender(AppComponent appComponent) {
        return appComponent.broadcastSender;
    }

    public static ScopedProvider getLocalStorage(AppComponent appComponent) {
        return appComponent.localStorage;
    }

    public static ScopedProvider getOptions(AppComponent appComponent) {
        return appComponent.options;
    }

    public static ScopedProvider getAppConnect(AppComponent appComponent) {
        return appComponent.appConnect;
    }

    public static ScopedProvider getSocketList(AppComponent appComponent) {
        return appComponent.socketList;
    }

    public static ScopedProvider getReachabilityManager(AppComponent appComponent) {
        return appComponent.reachabilityManager;
    }

    public static ScopedProvider getDriverSessionManager(AppComponent appComponent) {
        return appComponent.driverSessionManager;
    }

    public static ScopedProvider getThemeOperator(AppComponent appComponent) {
        return appComponent.themeOperator;
    }

    /**
     * A caller's first get() on this provider builds the whole TripManager graph of case 11,
     * including sessions, analytics, sockets and the notification displayer.
     */
    public static ScopedProvider getTripManager(AppComponent appComponent) {
        return appComponent.tripManager;
    }

    // Picks the map launcher for the navigation map type stored in the session.
    public static NavigationLauncher getNavigationLauncher(AppComponent appComponent) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule);
        Preconditions.checkNotNull(context);
        SessionManager2 sessionManager = appComponent.driverSessionManager.get();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        // Nothing is cached here. Each call makes a new NavigationMapSync, passes it the shared
        // session manager and then reads the type, so the chosen launcher reflects the session
        // state at the time of the call.
        NavigationMapSync navigationSettings = new NavigationMapSync();
        navigationSettings.onSessionChanged(sessionManager);
        NavigationMapType navigationMapType = navigationSettings.getNavigationMapType();
        int i;
        // Maps the type to a branch number. A null type gives i = -1, the single constant tested
        // on the next branch gives 1, and any other type gives 2.
        if (navigationMapType == null) {
            i = -1;
        } else {
            i = navigationMapType == NavigationMapType.NAVIGATION_YANDEX ? 1 : 2;
        }
        // Only i == 1 yields an AlternateMapLauncher. Both 2 and -1 fall through to
        // MapsNavigationLauncher, so an unset type opens the same launcher as an unmatched one. A
        // new launcher is returned on each call.
        return i != 1 ? i != 2 ? new MapsNavigationLauncher(context) : new MapsNavigationLauncher(context) : new AlternateMapLauncher(context);
    }

    /**
     * Each call returns a new LocationProviderImpl, but every one of them wraps the single scoped
     * platform provider (21).
     */
    public static LocationProviderImpl getLocationService(AppComponent appComponent) {
        return appComponent.createLocationService();
    }

    public static AudioAlertPlayer getAudioAlertPlayer(AppComponent appComponent) {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appComponent.contextModule);
        Preconditions.checkNotNull(context);
        // Each call creates its own MediaPlayer from a raw resource id. MediaPlayer.create returns
        // null when creation fails, and the check that follows then throws NullPointerException
        // instead of returning a player without one.
        MediaPlayer mediaPlayer = MediaPlayer.create(context, 2131951629);
        Intrinsics.checkNotNullExpressionValue(mediaPlayer, "create(...)");
        AudioAlertPlayer audioAlertPlayer = new AudioAlertPlayer(context, mediaPlayer);
        audioAlertPlayer.setVolumeBoost(true);
        return audioAlertPlayer;
    }

    /**
     * Returns a new ResourceProvider on every call.
     */
    public static ResourceProvider getResourceProvider(AppComponent appComponent) {
        return appComponent.createNetworkMonitor();
    }

    /**
     * Returns a new ToastPresenter on every call, each holding its own new ResourceProvider.
     */
    public static ToastPresenter getToastPresenter(AppComponent appComponent) {
        return appComponent.createNetworkInfo();
    }

    /**
     * Only assigns providers and calls no get(). The order of these lines therefore does not
     * decide build order: objects are built later, on first request, when every field is already
     * set. A get() added here before the field it reaches is assigned would hit a null field.
     */
    public AppComponent(ApplicationContextModule contextModule) {
        this.contextModule = contextModule;
        // Each field receives the id of the case that builds its type, and the ids do not follow
        // assignment order (themeOperator is 0 but is assigned after localStorage, 1). A wrong id
        // still compiles, because the cast to T is unchecked, and fails with ClassCastException
        // where the object is used.
        this.localStorage = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 1));
        this.themeOperator = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 0));
        this.broadcastSender = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 2));
        this.notificationChannelHelper = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 3));
        this.connectionState = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 5));
        this.options = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 7));
        this.remoteConfig = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 6));
        this.eventTracker = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 4));
        this.appConnect = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 8));
        this.sessionState = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 10));
        this.sessionStore = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 17));
        this.driverId = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 16));
        this.driverSession = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 15));
        this.tripEventTracker = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 14));
        this.firebaseAnalytics = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 18));
        this.dataroidAnalytics = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 19));
        this.analytics = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 13));
        this.driverSessionManager = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 12));
        this.ioScope = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 20));
        this.mainScope = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 22));
        this.mobileServices = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 23));
        this.locationService = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 21));
        this.reachabilityManager = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 26));
        this.socketClient = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 25));
        this.socketManager = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 24));
        this.backupStorage = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 35));
        this.deviceIdProvider = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 34));
        this.authClientProvider = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 33));
        this.retrofitProvider = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 32));
        this.profileApi = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 31));
        this.profileRemoteDataSource = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 30));
        this.profileRepository = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 29));
        this.updatePushInfoProvider = new SwitchingProvider<>(this, 28);
        this.notificationDisplayer = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 27));
        this.proxyStatus = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 36));
        this.tripManager = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 11));
        this.remoteApiService = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 39));
        this.initRemoteDataSource = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 38));
        this.configRepository = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 37));
        this.sessionRestoreBootProvider = new SwitchingProvider<>(this, 9);
        this.tripServiceApi = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 43));
        this.regionsSource = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 44));
        this.tripRemoteDataSource = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 42));
        this.availableRepository = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 41));
        this.availableUseCase = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 40));
        this.tripState = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 45));
        this.pollingApi = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 51));
        this.pollingRemoteDataSource = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 50));
        this.tripRepository = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 49));
        this.tripStateHolder = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 52));
        this.tripUpdater = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 48));
        this.activeTripRepository = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 47));
        this.tripStore = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 46));
        this.unavailableUseCase = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 53));
        this.dataStore = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 54));
        this.iconFactory = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 55));
        this.amaniClient = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 56));
        this.autoClickerDetector = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 57));
        this.authApiService = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 60));
        this.authRemoteDataSource = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 59));
        this.authRepository = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 58));
        this.announcementsApi = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 63));
        this.announcementsRemoteDataSource = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 62));
        this.announcementRepository = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 61));
        this.candidateApi = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 66));
        this.candidateRemoteDataSource = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 65));
        this.candidateRepository = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 64));
        this.campaignApiService = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 69));
        this.campaignRemoteDataSource = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 68));
        this.campaignRepository = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 67));
        this.subscriptionApi = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 72));
        this.subscriptionRemoteDataSource = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 71));
        this.subscriptionRepository = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 70));
        this.socketList = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 73));
        this.chatAccessToken = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 74));
        this.utilsApiService = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 77));
        this.utilsRemoteDataSource = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 76));
        this.documentRepository = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 75));
        this.earningsApi = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 80));
        this.earningsRemoteDataSource = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 79));
        this.revenueRepository = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 78));
        this.themeScheduler = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 81));
        this.posApi = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 84));
        this.posRemoteDataSource = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 83));
        this.posRepository = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 82));
        this.feedbackApiService = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 86));
        this.feedbackRemoteDataSource = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 85));
        this.driverEventsProvider = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 87));
        this.driverCampaignApi = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 90));
        this.driverCampaignRemoteDataSource = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 89));
        this.aldaVikRepository = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 88));
        this.zReportApiService = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 93));
        this.zReportRemoteDataSource = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 92));
        this.zReportRepository = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 91));
        this.loyaltyApi = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 96));
        this.loyaltyRemoteDataSource = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 95));
        this.loyaltyRepository = DoubleCheckProvider.provider(new SwitchingProvider<>(this, 94));
    }


    /**
     * One instance per component and id. get() builds the object for its id each time it is called
     * and reads collaborators through the component's fields. Caching comes from the
     * DoubleCheckProvider the constructor wraps around most of these providers, not from this
     * class, so a bare SwitchingProvider (ids 9 and 28) builds anew on each call.
     */
    public static final class SwitchingProvider<T> implements ScopedProvider<T> {
        public final AppComponent component;
        /**
         * Selects the switch case. An id with no case makes get() throw AssertionError carrying
         * that id.
         */
        public final int providerId;

        public SwitchingProvider(AppComponent appComponent, int i) {
            this.component = appComponent;
            this.providerId = i;
        }

        // Builds the dependency identified by providerId.
        @Override
        public final T get() {
            // Collaborators are requested through the component's fields, so each one is built on
            // first need from inside this switch and reused afterwards. The graph must stay
            // acyclic: a case that reaches its own field, directly or through other cases, calls
            // get() on it while the first build is still running.
            switch (this.providerId) {
                case 0:
                    ThemeApplierImpl themeApplierImpl = new ThemeApplierImpl();
                    // The theme operator reads through the shared SharedPreferencesStore (id 1),
                    // which is built first if no one has requested it yet.
                    return (T) new ThemeOperator(themeApplierImpl, this.component.localStorage.get());
                case 1:
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextModule);
                    Preconditions.checkNotNull(context);
                    return (T) new SharedPreferencesStore(context);
                case 2:
                    Context context2 = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextModule);
                    Preconditions.checkNotNull(context2);
                    // One BroadcastSender serves as BroadcastManager for TripManager,
                    // SessionManager2, SocketProvider, both availability use cases, the app and
                    // two receivers.
                    return (T) new BroadcastSender(context2);
                case 3:
                    Context context3 = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextModule);
                    Preconditions.checkNotNull(context3);
                    // Notification channels exist from API 26. Devices at 26 or above get the
                    // channel helper over a NotificationManagerWrapper, and older ones get the
                    // legacy helper. The field is scoped, so this choice is made once per
                    // component.
                    if (Build.VERSION.SDK_INT >= 26) {
                        NotificationManagerWrapper notificationManagerWrapper = new NotificationManagerWrapper(context3);
                        return (T) new NotificationChannelHelperImpl(notificationManagerWrapper);
                    }
                    return (T) new NotificationChannelHelperLegacy();
                case 4:
                    ConnectionState connectionState = this.component.connectionState.get();
                    RemoteConfigInterface remoteConfigInterface = this.component.remoteConfig.get();
                    // The observer needs connection state (5) and remote config (6). Remote config
                    // in turn needs the CandidateFormState (7), so all three are built here if
                    // they are not built already.
                    return (T) new PhoneStateLifecycleObserver(connectionState, remoteConfigInterface);
                case 5:
                    Context context4 = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextModule);
                    Preconditions.checkNotNull(context4);
                    return (T) new ConnectionState(context4);
                case 6:
                    CandidateFormState candidateFormState = this.component.options.get();
                    // This same CandidateFormState instance also reaches SessionManager2,
                    // TripManager, SocketProvider, ThemeScheduler and the session restore response
                    // mapper.
                    return (T) new RemoteConfigInterfaceImpl(candidateFormState, ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextModule));
                case 7:
                    return (T) new CandidateFormState();
                case 8:
                    Context context5 = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextModule);
                    Preconditions.checkNotNull(context5);
                    // APM tracking in auto capture and in-app messaging are both switched on
                    // before the client is built.
                    AppConnectAutoCaptureConfig withApmTrackingEnabled = new AppConnectAutoCaptureConfig().withApmTrackingEnabled(true);
                    AppConnectInAppMessagingConfig appConnectInAppMessagingConfig = new AppConnectInAppMessagingConfig();
                    appConnectInAppMessagingConfig.setEnabled(true);
                    // The cast requires the context module to hold the DaltaRixDriverApp
                    // application itself; any other Context throws ClassCastException here. The
                    // URL below is read from the file named after the package plus "_preferences",
                    // opened in mode 0 (private), which is the name Android's default shared
                    // preferences use.
                    DaltaRixDriverApp daltaRixDriverApp = (DaltaRixDriverApp) context5;
                    // The collector URL is the "appconnect_url" setting of the app's preferences (as
                    // SharedPreferencesStore reads them), the public host when unset.
                    AppConnect build = new AppConnect.Builder(daltaRixDriverApp, "YOUR_APPCONNECT_APP_KEY").withUrl(daltaRixDriverApp.getSharedPreferences(daltaRixDriverApp.getPackageName() + "_preferences", 0).getString("appconnect_url", "https://api.dataroid.com")).withAutoCaptureConfig(withApmTrackingEnabled).withInAppMessagingConfig(appConnectInAppMessagingConfig).build();
                    Intrinsics.checkNotNullExpressionValue(build, "build(...)");
                    return (T) build;
                case 9:
                    TextValue textValue = this.component.sessionState.get();
                    TripManager tripManager = this.component.tripManager.get();
                    AppConfigRepository appConfigRepository = this.component.configRepository.get();
                    // The boot restore use case needs sessionState, tripManager and
                    // configRepository. Requesting tripManager here builds the full TripManager
                    // graph if no one has built it yet.
                    BaseApiUseCase sessionRestoreBootReceiverUseCase = new SessionRestoreBootReceiverUseCase(textValue, tripManager, appConfigRepository);
                    sessionRestoreBootReceiverUseCase.analytics = this.component.analytics.get();
                    return (T) sessionRestoreBootReceiverUseCase;
                case 10:
                    return (T) new TextValue();
                case 11:
                    Context context6 = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextModule);
                    Preconditions.checkNotNull(context6);
                    SessionManager2 sessionManager = this.component.driverSessionManager.get();
                    DriverIdStore driverIdStore = this.component.driverSession.get();
                    CandidateFormState candidateFormState2 = this.component.options.get();
                    // createNetworkMonitor and createLocationService return new objects, so
                    // TripManager holds its own ResourceProvider and its own LocationProviderImpl.
                    // That LocationProviderImpl still wraps the shared platform provider (21).
                    ResourceProvider resourceProvider = this.component.createNetworkMonitor();
                    EventTracker eventTracker = this.component.analytics.get();
                    BroadcastManager broadcastManager = this.component.broadcastSender.get();
                    LocalStorage localStorage = this.component.localStorage.get();
                    CoroutineScope taskScope = this.component.ioScope.get();
                    LocationProviderImpl locationProvider = this.component.createLocationService();
                    SocketRefCounter socketRefCounter = this.component.socketManager.get();
                    NotificationDisplayer notificationDisplayer = this.component.notificationDisplayer.get();
                    ProxyStatus proxyStatus = this.component.proxyStatus.get();
                    JwtDriverId jwtDriverId = this.component.driverId.get();
                    // TripManager needs the notification displayer (27) and proxy status (36)
                    // besides the session chain. None of the providers reached from here may
                    // request tripManager, or the build re-enters case 11.
                    return (T) new TripManager(context6, sessionManager, driverIdStore, candidateFormState2, resourceProvider, eventTracker, broadcastManager, localStorage, taskScope, locationProvider, socketRefCounter, notificationDisplayer, proxyStatus, jwtDriverId);
                case 12:
                    CandidateFormState candidateFormState3 = this.component.options.get();
                    EventTracker eventTracker2 = this.component.analytics.get();
                    BroadcastManager broadcastManager2 = this.component.broadcastSender.get();
                    SessionStore sessionStore = this.component.sessionStore.get();
                    // SessionManager2 is built from the shared options, analytics, broadcast
                    // sender and session store, so the first session manager also builds the whole
                    // analytics tree of case 13.
                    return (T) new SessionManager2(candidateFormState3, eventTracker2, broadcastManager2, sessionStore);
                case 13:
                    // Nothing reachable from these three trackers may depend on analytics.
                    // Building 13 reaches 14 to 19 (driverSession, driverId, sessionStore,
                    // localStorage, appConnect). Any path back to 13 would call get() on it again
                    // before the first call has returned.
                    EventTracker compositeEventTrackerGet = this.component.tripEventTracker.get();
                    EventTracker compositeEventTrackerGet2 = this.component.firebaseAnalytics.get();
                    EventTracker compositeEventTrackerGet3 = this.component.dataroidAnalytics.get();
                    Intrinsics.checkNotNullParameter(compositeEventTrackerGet, "newRelicAnalytic");
                    Intrinsics.checkNotNullParameter(compositeEventTrackerGet2, "firebaseAnalytic");
                    Intrinsics.checkNotNullParameter(compositeEventTrackerGet3, "dataroidAnalytic");
                    CompositeEventTracker compositeEventTracker = new CompositeEventTracker();
                    // The list holds the Firebase tracker first, then tripEventTracker, then the
                    // AppConnect tracker. This differs from the order in which they were fetched
                    // above, so reordering the fetches does not change the list.
                    compositeEventTracker.trackers = CollectionsKt.listOf(new EventTracker[]{compositeEventTrackerGet2, compositeEventTrackerGet, compositeEventTrackerGet3});
                    return (T) compositeEventTracker;
                case 14:
                    DriverIdStore driverIdStore2 = this.component.driverSession.get();
                    return (T) new TripEventTracker(driverIdStore2);
                case 15:
                    LocalStorage localStorage2 = this.component.localStorage.get();
                    JwtDriverId jwtDriverId2 = this.component.driverId.get();
                    Intrinsics.checkNotNullParameter(localStorage2, "localStorage");
                    Intrinsics.checkNotNullParameter(jwtDriverId2, "driverID");
                    // DriverIdStore reads the shared local storage and the JWT-backed driver id.
                    // Its crash-log listener is added before the store is returned, so no caller
                    // receives the store without that listener.
                    DriverIdStore driverIdStore3 = new DriverIdStore(localStorage2, jwtDriverId2);
                    DriverIdStoreListener driverIdStoreListener = new DriverIdStoreListener();
                    driverIdStore3.getListeners().add(driverIdStoreListener);
                    driverIdStore3.getTripId();
                    return (T) driverIdStore3;
                case 16:
                    SessionStore sessionStore2 = this.component.sessionStore.get();
                    Intrinsics.checkNotNullParameter(sessionStore2, "tokenProvider");
                    JwtDriverId jwtDriverId3 = new JwtDriverId(sessionStore2);
                    String driverId = jwtDriverId3.getDriverId();
                    // A null or empty id is never pushed to a listener. With an id of "abc", the
                    // session store gets onDriverIdChanged("abc") here and only then joins the
                    // listener list. So it starts from the current id and follows later changes
                    // through the list.
                    if (driverId != null && driverId.length() != 0) {
                        sessionStore2.onDriverIdChanged(driverId);
                    }
                    jwtDriverId3.getListeners().add(sessionStore2);
                    JwtDriverIdListener jwtDriverIdListener = new JwtDriverIdListener();
                    // The id is read again instead of reusing driverId, so the JwtDriverIdListener
                    // gets the value as it stands after the session store was told. With "abc",
                    // both listeners receive "abc" and then join the list, the session store
                    // first.
                    String driverId2 = jwtDriverId3.getDriverId();
                    if (driverId2 != null && driverId2.length() != 0) {
                        jwtDriverIdListener.onDriverIdChanged(driverId2);
                    }
                    jwtDriverId3.getListeners().add(jwtDriverIdListener);
                    return (T) jwtDriverId3;
                case 17:
                    LocalStorage localStorage3 = this.component.localStorage.get();
                    // SessionStoreImpl sits on the shared local storage. It also serves as the
                    // token provider for the driver id (16) and as the SessionStore of
                    // SessionManager2, the sockets (25), the network module (32) and the auth
                    // client (33).
                    return (T) new SessionStoreImpl(localStorage3);
                case 18:
                    Context context7 = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextModule);
                    Preconditions.checkNotNull(context7);
                    DriverIdStore driverIdStore4 = this.component.driverSession.get();
                    return (T) new FirebaseAnalyticsTracker(context7, driverIdStore4);
                case 19:
                    // AppConnectAnalytics needs the AppConnect client (8), so building the
                    // analytics tree also builds and configures that client.
                    AppConnect appConnect = this.component.appConnect.get();
                    DriverIdStore driverIdStore5 = this.component.driverSession.get();
                    return (T) new AppConnectAnalytics(appConnect, driverIdStore5);
                case 20:
                    CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                    Preconditions.checkNotNull(ioDispatcher);
                    // SupervisorJob keeps one failing child coroutine from cancelling the scope
                    // and its siblings. With a null parent, the scope stays active until something
                    // cancels it.
                    return (T) CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob((Job) null).plus(ioDispatcher));
                case 21:
                    Context context8 = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextModule);
                    Preconditions.checkNotNull(context8);
                    CoroutineScope taskScope2 = this.component.mainScope.get();
                    LocalStorage localStorage4 = this.component.localStorage.get();
                    MobileServices mobileServices = this.component.mobileServices.get();
                    Intrinsics.checkNotNullParameter(taskScope2, "mainScope");
                    Intrinsics.checkNotNullParameter(localStorage4, "localStorage");
                    Intrinsics.checkNotNullParameter(mobileServices, "deviceController");
                    // Ordinal 0 gives the GMS provider and 1 the HMS provider. Any further
                    // constant of the provider enum throws NoWhenBranchMatchedException, so a new
                    // provider type needs its own branch here. The field is scoped, so the choice
                    // is made once.
                    int ordinal = mobileServices.getProvider().ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw new NoWhenBranchMatchedException();
                        }
                        return (T) new HMSLocationProviderImpl(context8, taskScope2, localStorage4);
                    }
                    return (T) new GmsLocationProvider(context8, taskScope2, localStorage4);
                case 22:
                    CoroutineDispatcher ioDispatcher2 = Dispatchers.getIO();
                    MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                    Preconditions.checkNotNull(mainDispatcher);
                    // The main scope is a supervisor scope on Dispatchers.Main. It is given to the
                    // location provider (case 21) and to AvailabilityWidget.
                    return (T) CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob((Job) null).plus(mainDispatcher));
                case 23:
                    Context context9 = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextModule);
                    Preconditions.checkNotNull(context9);
                    return (T) new MobileServicesImpl(context9);
                case 24:
                    SocketProvider socketProvider = this.component.socketClient.get();
                    Intrinsics.checkNotNullParameter(socketProvider, "socketProvider");
                    SocketProvider[] socketProviderArr = {socketProvider};
                    // SocketRefCounter takes an array. It receives a one-element array holding the
                    // shared SocketProvider, the same instance that SocketList (73) wraps.
                    return (T) new SocketRefCounter(socketProviderArr);
                case 25:
                    CandidateFormState candidateFormState4 = this.component.options.get();
                    TextValue textValue2 = this.component.sessionState.get();
                    BroadcastManager broadcastManager3 = this.component.broadcastSender.get();
                    SessionStore sessionStore3 = this.component.sessionStore.get();
                    CoroutineScope taskScope3 = this.component.ioScope.get();
                    EventTracker eventTracker3 = this.component.analytics.get();
                    ConnectivityChecker connectivityChecker = this.component.reachabilityManager.get();
                    // SocketProvider pulls analytics (13) and reachabilityManager (26).
                    // Reachability also asks for analytics, which is cached by then, so both hold
                    // the same CompositeEventTracker.
                    return (T) new SocketProvider(candidateFormState4, textValue2, broadcastManager3, sessionStore3, taskScope3, eventTracker3, connectivityChecker);
                case 26:
                    Context context10 = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextModule);
                    Preconditions.checkNotNull(context10);
                    EventTracker eventTracker4 = this.component.analytics.get();
                    // The ReachabilityManager is also passed as the ConnectivityChecker of
                    // SocketProvider and of both NetworkStatusInterceptors (cases 32 and 33).
                    return (T) new ReachabilityManager(context10, eventTracker4);
                case 27:
                    Context context11 = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextModule);
                    Preconditions.checkNotNull(context11);
                    ResourceProvider resourceProvider2 = this.component.createNetworkMonitor();
                    NotificationChannelHelper notificationChannelHelper = this.component.notificationChannelHelper.get();
                    MobileServices mobileServices2 = this.component.mobileServices.get();
                    // The Lazy keeps the displayer's construction from building
                    // UpdatePushInfoUseCase and the profile repository, Retrofit module and auth
                    // client behind it. Those are built when the displayer first calls get(). Id
                    // 28 is unscoped, but under the dagger.Lazy contract the Lazy returns its
                    // first value on later calls.
                    Lazy lazyProviderLazy = DoubleCheckProvider.lazy(this.component.updatePushInfoProvider);
                    return (T) new NotificationDisplayer(context11, resourceProvider2, notificationChannelHelper, mobileServices2, lazyProviderLazy);
                case 28:
                    ProfileRepository profileRepository = this.component.profileRepository.get();
                    BaseApiUseCase updatePushInfoUseCase = new UpdatePushInfoUseCase(profileRepository);
                    updatePushInfoUseCase.analytics = this.component.analytics.get();
                    return (T) updatePushInfoUseCase;
                case 29:
                    // Repository chains share one shape: the repository (29) wraps a remote data
                    // source (30), which wraps a Retrofit interface (31). Most later chains, such
                    // as 58 to 60 and 94 to 96, repeat it as repository n, data source n+1,
                    // interface n+2.
                    ProfileRepository profileRepository2 = this.component.profileRemoteDataSource.get();
                    return (T) new DelegatingProfileRepository(profileRepository2);
                case 30:
                    ProfileApi profileApi = this.component.profileApi.get();
                    return (T) new ProfileRemoteDataSource(profileApi);
                case 31:
                    NetworkModule networkModule2 = this.component.retrofitProvider.get();
                    Intrinsics.checkNotNullParameter(networkModule2, "retrofitProvider");
                    // Retrofit.create returns an implementation of the interface backed by the
                    // module's Retrofit instance. The scoped field keeps that one object, and
                    // later interface cases use the same steps.
                    ProfileApi profileApi2 = networkModule2.getRetrofit().create(ProfileApi.class);
                    Preconditions.checkNotNull(profileApi2);
                    return (T) profileApi2;
                case 32:
                    SessionStore sessionStore4 = this.component.sessionStore.get();
                    // authClientProvider holds the AuthClientProvider from case 33, passed here as
                    // the AuthLock. So case 33 is always built before the network module.
                    AuthLock authLock = this.component.authClientProvider.get();
                    Context context12 = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextModule);
                    Preconditions.checkNotNull(context12);
                    // Cases 32 and 33 each build their own ContextHolder and
                    // NetworkStatusInterceptor. The two interceptors share only the
                    // reachabilityManager instance.
                    ContextHolder contextHolder = new ContextHolder(context12);
                    ConnectivityChecker connectivityChecker2 = this.component.reachabilityManager.get();
                    NetworkStatusInterceptor networkStatusInterceptor = new NetworkStatusInterceptor(connectivityChecker2);
                    // The module holds the session store and the auth client, so building any API
                    // interface also builds the auth client with its device id, backup store and
                    // session manager (cases 33, 34, 35, 12).
                    return (T) new NetworkModule(sessionStore4, authLock, contextHolder, networkStatusInterceptor);
                case 33:
                    UniqueId uniqueId = this.component.deviceIdProvider.get();
                    SessionStore sessionStore5 = this.component.sessionStore.get();
                    SessionManagerApi sessionManagerApi = this.component.driverSessionManager.get();
                    Context context13 = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextModule);
                    Preconditions.checkNotNull(context13);
                    ContextHolder contextHolder2 = new ContextHolder(context13);
                    ConnectivityChecker connectivityChecker3 = this.component.reachabilityManager.get();
                    NetworkStatusInterceptor networkStatusInterceptor2 = new NetworkStatusInterceptor(connectivityChecker3);
                    // The auth client receives driverSessionManager as its SessionManagerApi, so
                    // the HTTP layer and the rest of the app share one session manager.
                    return (T) new AuthClientProvider(uniqueId, sessionStore5, sessionManagerApi, contextHolder2, networkStatusInterceptor2);
                case 34:
                    UserDataBackupStore userDataBackupStore = this.component.backupStorage.get();
                    Intrinsics.checkNotNullParameter(userDataBackupStore, "backupStorage");
                    String string;
                    // Locking on the backup store makes the read-then-write one step for every
                    // thread that also locks it, so two simultaneous first builds cannot store two
                    // different ids.
                    synchronized (userDataBackupStore) {
                        string = userDataBackupStore.getPreferences().getString("unique_identifier", null);
                        // Example: on first run the key is absent, so a random UUID is generated
                        // and saved with apply(). Later processes read that value back, so the id
                        // stays the same across launches as long as the preference survives.
                        if (string == null) {
                            string = UUID.randomUUID().toString();
                            userDataBackupStore.getPreferences().edit().putString("unique_identifier", string).apply();
                        }
                    }
                    Preconditions.checkNotNull(string);
                    return (T) new UniqueId(string);
                case 35:
                    Context context14 = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextModule);
                    Preconditions.checkNotNull(context14);
                    return (T) new UserDataBackupStore(context14);
                case 36:
                    // One ProxyStatus is shared by TripManager (11) and LocationTrackerImpl (47).
                    Context context15 = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextModule);
                    Preconditions.checkNotNull(context15);
                    return (T) new ProxyStatus(context15);
                case 37:
                    AppConfigRepository appConfigRepository2 = this.component.initRemoteDataSource.get();
                    // The config repository delegates to the init remote data source over the
                    // RemoteApiService from case 39. Case 9, every SessionRestoreUseCase and
                    // InitUseCase read config through this one instance.
                    return (T) new DelegatingConfigRepository(appConfigRepository2);
                case 38:
                    RemoteApiService remoteApiService = this.component.remoteApiService.get();
                    return (T) new InitRemoteDataSource(remoteApiService);
                case 39:
                    NetworkModule networkModule3 = this.component.retrofitProvider.get();
                    Intrinsics.checkNotNullParameter(networkModule3, "retrofitProvider");
                    RemoteApiService remoteApiService2 = networkModule3.getRetrofit().create(RemoteApiService.class);
                    Preconditions.checkNotNull(remoteApiService2);
                    return (T) remoteApiService2;
                case 40:
                    TripApi tripApi = this.component.availableRepository.get();
                    TripManager tripManager2 = this.component.tripManager.get();
                    LocationProviderImpl locationProvider2 = this.component.createLocationService();
                    BroadcastSender broadcastSender = this.component.broadcastSender.get();
                    DriverIdStore driverIdStore6 = this.component.driverSession.get();
                    // AvailableUseCase takes tripApi before tripManager, while UnavailableUseCase
                    // in case 53 takes them the other way round. Both get a new
                    // LocationProviderImpl and otherwise the same shared objects.
                    BaseApiUseCase availableUseCase = new AvailableUseCase(tripApi, tripManager2, locationProvider2, broadcastSender, driverIdStore6);
                    availableUseCase.analytics = this.component.analytics.get();
                    return (T) availableUseCase;
                case 41:
                    app.data.source.TripDataSource tripApi2 = this.component.tripRemoteDataSource.get();
                    return (T) new DelegatingTripApi(tripApi2);
                case 42:
                    TripServiceApi tripServiceApi = this.component.tripServiceApi.get();
                    RegionsSource regionsSource = this.component.regionsSource.get();
                    // The trip data source combines the trip service interface (43) with the
                    // regions source, which case 44 builds as an AssetRegionsSource over the
                    // Context.
                    return (T) new TripRemoteDataSource(tripServiceApi, regionsSource);
                case 43:
                    NetworkModule networkModule4 = this.component.retrofitProvider.get();
                    Intrinsics.checkNotNullParameter(networkModule4, "retrofitProvider");
                    TripServiceApi tripServiceApi2 = networkModule4.getRetrofit().create(TripServiceApi.class);
                    Preconditions.checkNotNull(tripServiceApi2);
                    return (T) tripServiceApi2;
                case 44:
                    Context context16 = ApplicationContextModule_ProvideContextFactory.provideContext(this.component.contextModule);
                    Preconditions.checkNotNull(context16);
                    return (T) new AssetRegionsSource(context16);
                case 45:
                    return (T) new ActiveFlag();
                case 46:
                    LocationTracker locationTracker = this.component.activeTripRepository.get();
                    SocketProvider socketProvider2 = this.component.socketClient.get();
                    PollingProvider pollingProvider = this.component.tripUpdater.get();
                    return (T) new TripEventsHub(locationTracker, socketProvider2, pollingProvider);
                case 47:
                    // The tracker and PollingProvider (48) receive the same ActiveFlag and
                    // SubscriptionOwner. Building the tracker first builds the poller and, through
                    // it, the polling repository chain 49 to 51.
                    return (T) new LocationTrackerImpl(this.component.proxyStatus.get(), this.component.socketClient.get(), this.component.tripUpdater.get(), this.component.tripState.get(), this.component.tripStateHolder.get());
                case 48:
                    EventTracker eventTracker5 = this.component.analytics.get();
                    CoroutineScope taskScope4 = this.component.ioScope.get();
                    TripRepository tripRepository = this.component.tripRepository.get();
                    // Both use cases read tripRepository and get analytics assigned after
                    // construction, like every BaseApiUseCase built in this class.
                    UpdateTripUseCase updateTripUseCase = new UpdateTripUseCase(tripRepository);
                    updateTripUseCase.analytics = this.component.analytics.get();
                    TripRepository tripRepository2 = this.component.tripRepository.get();
                    UpdateLocationUseCase updateLocationUseCase = new UpdateLocationUseCase(tripRepository2);
                    updateLocationUseCase.analytics = this.component.analytics.get();
                    // The poller receives analytics three times, directly and through each use
                    // case, and each is the same CompositeEventTracker. Both tripRepository.get()
                    // calls likewise return one shared DelegatingTripRepository.
                    return (T) new PollingProvider(eventTracker5, taskScope4, updateTripUseCase, updateLocationUseCase, this.component.tripState.get(), this.component.tripStateHolder.get());
                case 49:
                    TripRepository tripRepository3 = this.component.pollingRemoteDataSource.get();
                    return (T) new DelegatingTripRepository(tripRepository3);
                case 50:
                    PollingApi pollingApi = this.component.pollingApi.get();
                    return (T) new PollingRemoteDataSource(pollingApi);
                case 51:
                    NetworkModule networkModule5 = this.component.retrofitProvider.get();
                    Intrinsics.checkNotNullParameter(networkModule5, "retrofitProvider");
                    PollingApi pollingApi2 = networkModule5.getRetrofit().create(PollingApi.class);
                    Preconditions.checkNotNull(pollingApi2);
                    return (T) pollingApi2;
                case 52:
                    return (T) new SubscriptionOwner();
                case 53:
                    // UnavailableUseCase shares its TripApi, TripManager, broadcast sender and
                    // driver id store with AvailableUseCase (40). Only its LocationProviderImpl is
                    // new.
                    TripManager tripManager3 = this.component.tripManager.get();
                    TripApi tripApi5 = this.component.availableRepository.get();
                    LocationProviderImpl locationProvider3 = this.component.createLocationService();
                    BroadcastManager broadcastManager4 = this.component.broadcastSender.get();
                    DriverIdStore driverIdStore7 = this.component.driverSession.get();
                    BaseApiUseCase unavailableUseCase = new UnavailableUseCase(tripManager3, tripApi5, locationProvider3, broadcastManager4, driverIdStore7);
                    unavailableUseCase.analytics = this.component.analytics.get();
                    return (T) unavailableUseCase;
                case 54:
                    return (T) new AnnouncementListState();
                case 55:
                    return (T) IconFactory.INSTANCE;
                case 56:
                    return (T) new AmaniClientImpl();
                case 57:
                    return (T) new AutoClickerDetector();
                case 58:
                    AuthRepository authRepository = this.component.authRemoteDataSource.get();
                    return (T) new AuthRepositoryDelegate(authRepository);
                case 59:
                    AuthApiService authApiService = this.component.authApiService.get();
                    return (T) new AuthRemoteDataSource(authApiService);
                case 60:
                    NetworkModule networkModule6 = this.component.retrofitProvider.get();
                    Intrinsics.checkNotNullParameter(networkModule6, "retrofitProvider");
                    AuthApiService authApiService2 = networkModule6.getRetrofit().create(AuthApiService.class);
                    Preconditions.checkNotNull(authApiService2);
                    return (T) authApiService2;
                case 61:
                    AnnouncementRepository announcementRepository = this.component.announcementsRemoteDataSource.get();
                    return (T) new AnnouncementRepositoryDelegate(announcementRepository);
                case 62:
                    AnnouncementsApi announcementsApi = this.component.announcementsApi.get();
                    return (T) new AnnouncementsRemoteDataSource(announcementsApi);
                case 63:
                    NetworkModule networkModule7 = this.component.retrofitProvider.get();
                    Intrinsics.checkNotNullParameter(networkModule7, "retrofitProvider");
                    AnnouncementsApi announcementsApi2 = networkModule7.getRetrofit().create(AnnouncementsApi.class);
                    Preconditions.checkNotNull(announcementsApi2);
                    return (T) announcementsApi2;
                case 64:
                    CandidateRepository candidateRepository = this.component.candidateRemoteDataSource.get();
                    return (T) new DelegatingCandidateRepository(candidateRepository);
                case 65:
                    CandidateApi candidateApi = this.component.candidateApi.get();
                    return (T) new CandidateRemoteDataSource(candidateApi);
                case 66:
                    NetworkModule networkModule8 = this.component.retrofitProvider.get();
                    Intrinsics.checkNotNullParameter(networkModule8, "retrofitProvider");
                    CandidateApi candidateApi2 = networkModule8.getRetrofit().create(CandidateApi.class);
                    Preconditions.checkNotNull(candidateApi2);
                    return (T) candidateApi2;
                case 67:
                    CampaignRepository campaignRepository = this.component.campaignRemoteDataSource.get();
                    return (T) new CampaignRepositoryWrapper(campaignRepository);
                case 68:
                    CampaignApiService campaignApiService = this.component.campaignApiService.get();
                    return (T) new CampaignRemoteDataSource(campaignApiService);
                case 69:
                    NetworkModule networkModule9 = this.component.retrofitProvider.get();
                    Intrinsics.checkNotNullParameter(networkModule9, "retrofitProvider");
                    CampaignApiService campaignApiService2 = networkModule9.getRetrofit().create(CampaignApiService.class);
                    Preconditions.checkNotNull(campaignApiService2);
                    return (T) campaignApiService2;
                case 70:
                    SubscriptionRepository subscriptionRepository = this.component.subscriptionRemoteDataSource.get();
                    return (T) new SubscriptionRepositoryWrapper(subscriptionRepository);
                case 71:
                    SubscriptionApi subscriptionApi = this.component.subscriptionApi.get();
                    return (T) new SubscriptionRemoteDataSource(subscriptionApi);
                case 72:
                    NetworkModule networkModule10 = this.component.retrofitProvider.get();
                    Intrinsics.checkNotNullParameter(networkModule10, "retrofitProvider");
                    SubscriptionApi subscriptionApi2 = networkModule10.getRetrofit().create(SubscriptionApi.class);
                    Preconditions.checkNotNull(subscriptionApi2);
                    return (T) subscriptionApi2;
                case 73:
                    SocketProvider socketProvider3 = this.component.socketClient.get();
                    Intrinsics.checkNotNullParameter(socketProvider3, "socketProvider");
                    SocketProvider[] socketProviderArr2 = {socketProvider3};
                    // A second wrapper, distinct from the SocketRefCounter of case 24, around the
                    // same single SocketProvider.
                    return (T) new SocketList(socketProviderArr2);
                case 74:
                    return (T) new ChatAccessToken();
                case 75:
                    RemoteApi remoteApi = this.component.utilsRemoteDataSource.get();
                    return (T) new RemoteApiDelegate(remoteApi);
                case 76:
                    UtilsApiService utilsApiService = this.component.utilsApiService.get();
                    return (T) new UtilsRemoteDataSource(utilsApiService);
                case 77:
                    NetworkModule networkModule11 = this.component.retrofitProvider.get();
                    Intrinsics.checkNotNullParameter(networkModule11, "retrofitProvider");
                    UtilsApiService utilsApiService2 = networkModule11.getRetrofit().create(UtilsApiService.class);
                    Preconditions.checkNotNull(utilsApiService2);
                    return (T) utilsApiService2;
                case 78:
                    RevenueRepository revenueRepository = this.component.earningsRemoteDataSource.get();
                    return (T) new RevenueRepositoryDelegate(revenueRepository);
                case 79:
                    EarningsApi earningsApi = this.component.earningsApi.get();
                    return (T) new EarningsRemoteDataSource(earningsApi);
                case 80:
                    NetworkModule networkModule12 = this.component.retrofitProvider.get();
                    Intrinsics.checkNotNullParameter(networkModule12, "retrofitProvider");
                    EarningsApi earningsApi2 = networkModule12.getRetrofit().create(EarningsApi.class);
                    Preconditions.checkNotNull(earningsApi2);
                    return (T) earningsApi2;
                case 81:
                    // Requesting tripManager below means the first ThemeScheduler request builds
                    // the whole TripManager graph if no one has built it yet.
                    ThemeOperator themeOperator = this.component.themeOperator.get();
                    CandidateFormState candidateFormState5 = this.component.options.get();
                    // The TripManager from tripManager is passed here as the
                    // TripConnectionState, so the theme scheduler sees the same trip manager as
                    // the rest of the graph.
                    TripConnectionState tripConnectionState = this.component.tripManager.get();
                    return (T) new ThemeScheduler(themeOperator, candidateFormState5, tripConnectionState);
                case 82:
                    PosRepository posRepository = this.component.posRemoteDataSource.get();
                    return (T) new PosRepositoryDelegate(posRepository);
                case 83:
                    PosApi posApi = this.component.posApi.get();
                    return (T) new PosRemoteDataSource(posApi);
                case 84:
                    NetworkModule networkModule13 = this.component.retrofitProvider.get();
                    Intrinsics.checkNotNullParameter(networkModule13, "retrofitProvider");
                    PosApi posApi2 = networkModule13.getRetrofit().create(PosApi.class);
                    Preconditions.checkNotNull(posApi2);
                    return (T) posApi2;
                case 85:
                    FeedbackApiService feedbackApiService = this.component.feedbackApiService.get();
                    return (T) new FeedbackRemoteDataSource(feedbackApiService);
                case 86:
                    NetworkModule networkModule14 = this.component.retrofitProvider.get();
                    Intrinsics.checkNotNullParameter(networkModule14, "retrofitProvider");
                    FeedbackApiService feedbackApiService2 = networkModule14.getRetrofit().create(FeedbackApiService.class);
                    Preconditions.checkNotNull(feedbackApiService2);
                    return (T) feedbackApiService2;
                case 87:
                    LocationTracker locationTracker2 = this.component.activeTripRepository.get();
                    SocketProvider socketProvider4 = this.component.socketClient.get();
                    PollingProvider pollingProvider2 = this.component.tripUpdater.get();
                    // Uses the same three inputs as case 46, but the object built is a
                    // DriverEventsProvider2. The driverEventsProvider field's get() returns this
                    // instance.
                    return (T) new DriverEventsProvider2(locationTracker2, socketProvider4, pollingProvider2);
                case 88:
                    AldaVikRepository aldaVikRepository = this.component.driverCampaignRemoteDataSource.get();
                    return (T) new AldaVikRepositoryWrapper(aldaVikRepository);
                case 89:
                    DriverCampaignApi driverCampaignApi = this.component.driverCampaignApi.get();
                    return (T) new DriverCampaignRemoteDataSource(driverCampaignApi);
                case 90:
                    NetworkModule networkModule15 = this.component.retrofitProvider.get();
                    Intrinsics.checkNotNullParameter(networkModule15, "retrofitProvider");
                    DriverCampaignApi driverCampaignApi2 = networkModule15.getRetrofit().create(DriverCampaignApi.class);
                    Preconditions.checkNotNull(driverCampaignApi2);
                    return (T) driverCampaignApi2;
                case 91:
                    ZReportRepository zReportRepository = this.component.zReportRemoteDataSource.get();
                    return (T) new ZReportRepositoryImpl(zReportRepository);
                case 92:
                    ZReportApiService zReportApiService = this.component.zReportApiService.get();
                    return (T) new ZReportRemoteDataSource(zReportApiService);
                case 93:
                    NetworkModule networkModule16 = this.component.retrofitProvider.get();
                    Intrinsics.checkNotNullParameter(networkModule16, "retrofitProvider");
                    ZReportApiService zReportApiService3 = networkModule16.getRetrofit().create(ZReportApiService.class);
                    Preconditions.checkNotNull(zReportApiService3);
                    return (T) zReportApiService3;
                case 94:
                    LoyaltyRepository loyaltyRepository = this.component.loyaltyRemoteDataSource.get();
                    return (T) new DelegatingLoyaltyRepository(loyaltyRepository);
                case 95:
                    LoyaltyApi loyaltyApi = this.component.loyaltyApi.get();
                    return (T) new LoyaltyRemoteDataSource(loyaltyApi);
                case 96:
                    NetworkModule networkModule17 = this.component.retrofitProvider.get();
                    Intrinsics.checkNotNullParameter(networkModule17, "retrofitProvider");
                    LoyaltyApi loyaltyApi2 = networkModule17.getRetrofit().create(LoyaltyApi.class);
                    Preconditions.checkNotNull(loyaltyApi2);
                    // Last case of the switch. The constructor uses ids 0 to 96, and any other id
                    // reaches the default branch.
                    return (T) loyaltyApi2;
                default:
                    // Reached only for an id that no case handles, such as 97. The AssertionError
                    // carries that id.
                    throw new AssertionError(this.providerId);
            }
        }
    }

    /**
     * Each call returns a new wrapper over the one scoped platform provider (21), so callers never
     * share a LocationProviderImpl but do share what it wraps.
     */
    public final LocationProviderImpl createLocationService() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule);
        Preconditions.checkNotNull(context);
        return new LocationProviderImpl(context, this.locationService.get());
    }

    /**
     * Returns a new ResourceProvider per call. TripManager, NotificationDisplayer, every
     * ToastPresenter, every session restore mapper and AvailabilityWidget each hold their own.
     */
    public final ResourceProvider createNetworkMonitor() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule);
        Preconditions.checkNotNull(context);
        return new ResourceProvider(context);
    }

    /**
     * Each call builds a new merge use case. The availableUseCase and tripManager inside
     * it come from the wrapped providers.
     */
    public final MergeSessionRestoreAvailableUseCase createMergeAvailableUseCase() {
        AvailableUseCase availableUseCase = this.availableUseCase.get();
        // Each merge use case gets its own newly built SessionRestoreUseCase and mappers, together
        // with the shared AvailableUseCase.
        SessionRestoreUseCase sessionRestoreUseCaseCreateSessionRestoreUseCase = createSessionRestoreUseCase();
        // The shared TripManager is passed here as the ProxyConnection.
        ProxyConnection proxyConnection = this.tripManager.get();
        MergeSessionRestoreAvailableUseCase mergeSessionRestoreAvailableUseCase = new MergeSessionRestoreAvailableUseCase(availableUseCase, sessionRestoreUseCaseCreateSessionRestoreUseCase, proxyConnection);
        mergeSessionRestoreAvailableUseCase.analytics = this.analytics.get();
        return mergeSessionRestoreAvailableUseCase;
    }

    /**
     * Mirrors createMergeAvailableUseCase with the shared UnavailableUseCase (53). Calling both
     * builds two separate SessionRestoreUseCase objects.
     */
    public final MergeSessionRestoreUnavailableUseCase createMergeUnavailableUseCase() {
        UnavailableUseCase unavailableUseCase = this.unavailableUseCase.get();
        SessionRestoreUseCase sessionRestoreUseCaseCreateSessionRestoreUseCase = createSessionRestoreUseCase();
        ProxyConnection proxyConnection = this.tripManager.get();
        MergeSessionRestoreUnavailableUseCase mergeSessionRestoreUnavailableUseCase = new MergeSessionRestoreUnavailableUseCase(unavailableUseCase, sessionRestoreUseCaseCreateSessionRestoreUseCase, proxyConnection);
        mergeSessionRestoreUnavailableUseCase.analytics = this.analytics.get();
        return mergeSessionRestoreUnavailableUseCase;
    }

    /**
     * Builds a new SessionRestoreUseCase per call from the shared session text, TripManager,
     * config repository, ActiveFlag and TripEventsHub. Both merge use cases call it.
     */
    public final SessionRestoreUseCase createSessionRestoreUseCase() {
        TextValue textValue = this.sessionState.get();
        TripManager tripManager = this.tripManager.get();
        AppConfigRepository appConfigRepository = this.configRepository.get();
        ActiveFlag activeFlag = this.tripState.get();
        // On its first call, tripStore.get() builds TripEventsHub together with the location
        // tracker, poller, polling repository and socket chains (cases 46 to 52 and 25).
        TripEventsProvider tripEvents = this.tripStore.get();
        // The mapper chain is new per call: a SessionRestoreResponseMapper over options and a new
        // ResourceProvider, wrapped in the SessionRestoreResultMapper that the use case receives.
        SessionRestoreResponseMapper sessionRestoreResponseMapper = new SessionRestoreResponseMapper(this.options.get(), createNetworkMonitor());
        SessionRestoreUseCase sessionRestoreUseCase = new SessionRestoreUseCase(textValue, tripManager, appConfigRepository, activeFlag, tripEvents, new SessionRestoreResultMapper(sessionRestoreResponseMapper));
        sessionRestoreUseCase.analytics = this.analytics.get();
        return sessionRestoreUseCase;
    }

    /**
     * Returns a new OverlayPermissionChecker on the application Context for each call.
     */
    public final OverlayPermissionChecker createLocationHelper() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule);
        Preconditions.checkNotNull(context);
        return new OverlayPermissionChecker(context);
    }

    /**
     * Each ToastPresenter gets its own new ResourceProvider from createNetworkMonitor.
     */
    public final ToastPresenter createNetworkInfo() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule);
        Preconditions.checkNotNull(context);
        return new ToastPresenter(context, createNetworkMonitor());
    }

    /**
     * Builds a new InitUseCase per call, together with a new InitParamProvider and a new
     * LocationProviderImpl. Its device id, config, storage and connection state are the shared
     * instances.
     */
    public final InitUseCase createInitUseCase() {
        UniqueId uniqueId = this.deviceIdProvider.get();
        AppConfigRepository appConfigRepository = this.configRepository.get();
        // createNavigationService requests notificationDisplayer (27), so the first init use case
        // may also build the displayer and its channel helper.
        InitParamProvider initParamProviderCreateNavigationService = createNavigationService();
        LocalStorage localStorage = this.localStorage.get();
        LocationProviderImpl locationProviderCreateLocationService = createLocationService();
        ConnectionState connectionState = this.connectionState.get();
        InitUseCase initUseCase = new InitUseCase(uniqueId, appConfigRepository, initParamProviderCreateNavigationService, localStorage, locationProviderCreateLocationService, connectionState);
        initUseCase.analytics = this.analytics.get();
        return initUseCase;
    }

    @Override
    public final void inject(DaltaRixDriverApp daltaRixDriverApp) {
        // Every object assigned here is scoped, so the app shares them with the rest of the graph.
        // The order only decides what gets built first: themeOperator brings in localStorage, and
        // phoneStateObserver brings in connection state, remote config and options.
        daltaRixDriverApp.themeOperator = this.themeOperator.get();
        daltaRixDriverApp.broadcastSender = this.broadcastSender.get();
        daltaRixDriverApp.localStorage = this.localStorage.get();
        daltaRixDriverApp.notificationChannelHelper = this.notificationChannelHelper.get();
        daltaRixDriverApp.phoneStateObserver = this.eventTracker.get();
        // The worker factory receives an empty map, so this component registers no worker entries
        // with it.
        ImmutableMap fixedMap = ImmutableMap.of();
        daltaRixDriverApp.workerFactory = new InjectingWorkerFactory(fixedMap);
        daltaRixDriverApp.appConnect = this.appConnect.get();
    }

    @Override
    public final ServiceCBuilder serviceComponentBuilder() {
        // self is the same object as this. Each call returns a new ServiceCBuilder.
        return new ServiceCBuilder(this.self);
    }

    @Override
    public final Set<Boolean> getBindings() {
        // An empty set leaves the getContext fix enabled.
        // This component adds nothing to the bindings set.
        return ImmutableSet.of();
    }

    /**
     * Delegates to getBindings, so both methods return an empty set.
     */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() { return getBindings(); }

    @Override
    public final RetainedCBuilder retainedComponentBuilder() {
        // Each call returns a new RetainedCBuilder bound to this component.
        return new RetainedCBuilder(this.self);
    }

    public final InitParamProvider createNavigationService() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.contextModule);
        Preconditions.checkNotNull(context);
        // InitParamProvider gathers the device id, notification displayer, a new
        // OverlayPermissionChecker, connection state and mobile services. Only the checker is new
        // per call.
        return new InitParamProvider(context, this.deviceIdProvider.get(), this.notificationDisplayer.get(), createLocationHelper(), this.connectionState.get(), this.mobileServices.get());
    }

    @Override
    public final void injectBootReceiver(BootReceiver bootReceiver) {
        // The receiver gets a Lazy over the unscoped id 9 provider, so no restore use case and no
        // TripManager graph is built until the receiver first calls get(). A new Lazy is made for
        // each injection.
        bootReceiver.sessionRestoreUseCaseProvider = DoubleCheckProvider.lazy(this.sessionRestoreBootProvider);
    }

    @Override
    public final void injectDomainChannelSelectorReceiver(DomainChannelSelectorReceiver domainChannelSelectorReceiver) {
        domainChannelSelectorReceiver.broadcastManager = this.broadcastSender.get();
    }

    @Override
    public final void injectSocketTimeoutReceiver(SocketTimeoutReceiver socketTimeoutReceiver) {
        // The shared NotificationDisplayer. The first injection builds it if nothing else has
        // requested it.
        socketTimeoutReceiver.notificationOperator = this.notificationDisplayer.get();
    }

    @Override
    public final void injectTimeChangeReceiver(TimeChangeReceiver timeChangeReceiver) {
        // Each injection builds a new InitUseCase. The coroutine scope is the shared IO scope
        // (20).
        timeChangeReceiver.initUseCase = createInitUseCase();
        timeChangeReceiver.broadcastManager = this.broadcastSender.get();
        timeChangeReceiver.coroutineScope = this.ioScope.get();
    }

    @Override
    public final void inject(AvailabilityWidget availabilityWidget) {
        // The widget receives shared session, trip, storage, reachability and theme objects, plus
        // helpers that are built new for each injection.
        availabilityWidget.sessionManager = this.driverSessionManager.get();
        availabilityWidget.tripManager = this.tripManager.get();
        availabilityWidget.localStorage = this.localStorage.get();
        availabilityWidget.reachabilityManager = this.reachabilityManager.get();
        availabilityWidget.overlayPermissionChecker = createLocationHelper();
        availabilityWidget.themeOperator = this.themeOperator.get();
        // Each merge use case builds its own SessionRestoreUseCase, so one injection makes two
        // restore use cases. The two share TripManager, config, ActiveFlag and TripEventsHub.
        availabilityWidget.mergeAvailableUseCase = createMergeAvailableUseCase();
        availabilityWidget.mergeUnavailableUseCase = createMergeUnavailableUseCase();
        availabilityWidget.toastPresenter = createNetworkInfo();
        availabilityWidget.resourceProvider = createNetworkMonitor();
        availabilityWidget.locationProvider = createLocationService();
        // The shared main supervisor scope, the same instance the location provider uses.
        availabilityWidget.mainScope = this.mainScope.get();
    }
}
