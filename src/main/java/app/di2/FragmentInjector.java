/*
 * Fragment-level component that fills the fields of single fragments; ComponentHolder.build
 * creates one per built component over the app, retained and activity components. Each inject
 * method reads the app component's providers via get(), builds fresh helpers such as
 * AutoHideBanner, BottomSheetFactory, LiveDataObserver and YandexEventTracker, or calls back into
 * the activity component for an InputMethodProvider or its Activity. View-model factory lookups
 * are forwarded to the activity component, so fragments and their activity use the same key set.
 */
package app.di2;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import android.content.Context;

import app.theme.ThemeActivityProvider;
import app.callbacks2.DocumentInfoFragment;
import app.chart.MonthlyRevenueFragment;
import contact.ContactUsFragment;
import app.document.DocumentListFragment;
import app.endtrip.EndTripFragment;
import app.feedback2.AutoHideBanner;
import app.feedback2.LiveDataObserver;
import app.hilt.fragment.PreferencesFragment;
import app.hilt2.SearchQueryFragment;
import app.home.viewmodel.HomeFragment;
import app.sysaVia.SysaViaWebViewFragment;
import app.loyalty2.LoyaltyDegreeDetailFragment;
import app.loyalty2.LoyaltyFragment;
import app.manager.SessionManager2;
import app.mapsearch.MapSearchResultFragment;
import app.menu.MenuFragment;
import app.nexttrip.NextTripFragment;
import app.notification.NotificationDisplayer;
import app.sytavia.SytaViaFragment;
import app.payment.TollFeeDialog;
import app.picker.BottomSheetFactory;
import app.revenue.weekly.RevenueFragment;
import app.revenue2.DailyRevenueFragment;
import app.routeselect.RouteSelectionFragment;
import autoclick.AutoClickerDetector;
import monthlysummary.MonthlySummaryListFragment;
import app.theme.ThemeOperator;
import analytics.YandexEventTracker;
import app.trip.TripManager;
import app.trip.request.TripRequestFragment;
import app.trip4.DocumentUploadFragment;
import app.ui.callbacks.ChatFragment;
import app.ui.common.PastCallsFragment;
import app.ui.common2.PelneLinRevenueFragment;
import app.ui.fragment.ContactInfoFragment;
import app.ui.login.SuggestDriverFragment;
import app.vehicleinfo.ui.VehicleInfoFragment;

import com.lorvonix.ui.deeplink.DeepLinkIntentFactory;
import com.lorvonix.ui.home.HostFragment;
import com.lorvonix.ui.login.login.LoginFragment;

import otpvalidation.OtpValidationFragment;
import evnevo.EvneVoFragment;
import zenralix.ZenraLixFragment;

/**
 * Keeps only the app and activity components; the fragment checked by ComponentHolder is not
 * stored, so each method works only from its argument.
 */
public final class FragmentInjector extends AppScopeComponentBase {
    public final ActivityComponent activityComponent;
    public final AppComponent appComponent;

    public FragmentInjector(
        AppComponent appComponent,
        ViewModelComponent viewModelComponent,
        ActivityComponent activityComponent
    ) {
        this.appComponent = appComponent;
        this.activityComponent = activityComponent;
    }

    @Override
    public final void inject(LoyaltyFragment fragment) {
        // Gets its own AutoHideBanner from provideLocationHelper; sessionManager comes from the
        // app component's driverSessionManager provider.
        fragment.appRouter = provideLocationHelper();
        fragment.sessionManager = this.appComponent.driverSessionManager.get();
    }

    @Override
    public final void injectProfileScreen(DailyRevenueFragment fragment) {
        // Another separate AutoHideBanner, as every provideLocationHelper call builds one.
        fragment.analyticsFactory = provideLocationHelper();
    }

    @Override
    public final void inject(MonthlyRevenueFragment fragment) {
        // getClass throws NullPointerException on a null fragment, so this injects nothing but
        // still rejects null; the same holds for NextTripFragment.
        fragment.getClass();
    }

    @Override
    public final void injectWalletScreen(MonthlySummaryListFragment fragment) {
        fragment.appConnect = this.appComponent.appConnect.get();
    }

    @Override
    public final void onReady(ChatFragment fragment) {
        fragment.autoHideBanner = provideLocationHelper();
        // The banner and the InputMethodProvider are both new objects, the latter built by the
        // activity component on the application context.
        fragment.inputMethodProvider = this.activityComponent.createPosService();
    }

    @Override
    public final void inject(PastCallsFragment fragment) {
        this.appComponent.createNetworkMonitor();
        // Only getClass touches the fragment, so a null fragment throws here.
        fragment.getClass();
    }

    @Override
    public final void injectRevenueFragment(RevenueFragment fragment) {
        fragment.autoHideBanner = provideLocationHelper();
    }

    @Override
    public final void inject(RouteSelectionFragment fragment) {
        // A new YandexEventTracker per injection; see provideMapHelper.
        fragment.yandexEventTracker = provideMapHelper();
    }

    @Override
    public final void inject8(DocumentUploadFragment fragment) {
        // amaniClient comes from the app component's provider, as for DocumentInfoFragment.
        fragment.amaniClient = this.appComponent.amaniClient.get();
    }

    /**
     * Returns a new AutoHideBanner on every call, so fields assigned from it never share an
     * instance. The context comes from the application context module.
     */
    public final AutoHideBanner provideLocationHelper() {
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.contextModule);
        // checkNotNullFromProvides throws NullPointerException when the module gives no context,
        // before the banner is built.
        dagger.internal.Preconditions.checkNotNullFromProvides(context);
        return new AutoHideBanner(context);
    }
    /**
     * Builds a new tracker from the current values of the analytics, driverId and driverSession
     * providers, in that argument order; the route selection, SytaVia, EvneVo and search query
     * fragments each get their own.
     */
    public final YandexEventTracker provideMapHelper() {
        return new YandexEventTracker(
            this.appComponent.analytics.get(),
            this.appComponent.driverId.get(),
            this.appComponent.driverSession.get()
        );
    }
    /**
     * Both entry points forward to the activity component, which rebuilds its view-model key map
     * on each call.
     */
    @Override public final app.viewmodel.ViewModelFactories.ViewModelFactoryComponents getEntryPoint() { return this.activityComponent.getEntryPoint(); }
    @Override public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() { return this.activityComponent.getHiltInternalFactoryFactory(); }
    @Override public final void inject(ZenraLixFragment fragment) {
        // The InputMethodProvider comes from the activity component's createPosService, a new
        // instance per call.
        fragment.inputMethodProvider = this.activityComponent.createPosService();
        TripManager trip = this.appComponent.tripManager.get();
    }
    /**
     * Each injection gets a new BottomSheetFactory, as do the suggest driver, contact info,
     * vehicle info, document list and document info fragments.
     */
    @Override public final void inject3(PelneLinRevenueFragment fragment) { fragment.bottomSheetFactory = new BottomSheetFactory(); }
    /**
     * Both fields are filled: a new InputMethodProvider, and deviceController from the app
     * component's mobileServices provider.
     */
    @Override public final void injectCardScreen(OtpValidationFragment fragment) { fragment.inputMethodProvider = this.activityComponent.createPosService(); fragment.deviceController = this.appComponent.mobileServices.get(); }
    /**
     * MainActivity reads options from the same provider, and MenuFragment reads the same dataStore
     * provider.
     */
    @Override public final void injectHostFragment(HostFragment fragment) { fragment.announcementListState = this.appComponent.dataStore.get(); fragment.options = this.appComponent.options.get(); }
    /**
     * The deep link parser wraps the Activity the activity component was created for.
     */
    @Override public final void inject(LoginFragment fragment) { fragment.deepLinkParser = new DeepLinkIntentFactory(this.activityComponent.activity); }
    @Override public final void inject2(EndTripFragment fragment) { fragment.inputMethodProvider = this.activityComponent.createPosService(); this.appComponent.createLocationHelper(); }
    @Override public final void inject(PreferencesFragment fragment) { fragment.themeActivityProvider = new ThemeActivityProvider(); }
    @Override public final void injectSheet(TollFeeDialog fragment) { fragment.inputMethodProvider = this.activityComponent.createPosService(); }
    @Override public final void inject7(SuggestDriverFragment fragment) { fragment.bottomSheetFactory = new BottomSheetFactory(); }
    /**
     * eventTracker takes the analytics provider's value directly rather than a tracker built by
     * provideMapHelper.
     */
    @Override public final void injectRideScreen(TripRequestFragment fragment) { fragment.tripManager = this.appComponent.tripManager.get(); fragment.options = this.appComponent.options.get(); fragment.eventTracker = this.appComponent.analytics.get(); AutoClickerDetector checker = this.appComponent.autoClickerDetector.get(); }
    /**
     * getClass rejects a null fragment before announcementListState is read from the dataStore
     * provider.
     */
    @Override public final void injectCouponScreen(MenuFragment fragment) { ThemeOperator logger = this.appComponent.themeOperator.get(); fragment.getClass(); fragment.announcementListState = this.appComponent.dataStore.get(); }
    /**
     * The only fragment here given four fields: a new LiveDataObserver, localStorage, the
     * iconFactory marker provider and a new YandexEventTracker.
     */
    @Override public final void inject(SytaViaFragment fragment) { fragment.snackBarProvider = new LiveDataObserver(); fragment.localStorage = this.appComponent.localStorage.get(); fragment.mapMarkerProvider = this.appComponent.iconFactory.get(); fragment.yandexEventTracker = provideMapHelper(); }
    @Override public final void inject6(LoyaltyDegreeDetailFragment fragment) { fragment.analytics = this.appComponent.analytics.get(); }
    @Override public final void inject(ContactInfoFragment fragment) { fragment.bottomSheetFactory = new BottomSheetFactory(); }
    @Override public final void injectRating(VehicleInfoFragment fragment) { fragment.bottomSheetFactory = new BottomSheetFactory(); }
    @Override public final void inject(SysaViaWebViewFragment fragment) { fragment.inputMethodProvider = this.activityComponent.createPosService(); }
    @Override public final void injectMessage(MapSearchResultFragment fragment) { fragment.mapMarkerProvider = this.appComponent.iconFactory.get(); }
    @Override public final void inject(DocumentListFragment fragment) { fragment.bottomSheetFactory = new BottomSheetFactory(); }
    /**
     * permissionOperator comes from createLocationHelper, like the splash and main activities.
     */
    @Override public final void injectPromo(ContactUsFragment fragment) { fragment.permissionOperator = this.appComponent.createLocationHelper(); }
    /**
     * getClass rejects a null fragment before tripManager and appConnect are read from the app
     * providers.
     */
    @Override public final void injectHomeFragment(HomeFragment fragment) { NotificationDisplayer timeoutHandler = this.appComponent.notificationDisplayer.get(); fragment.getClass(); fragment.tripManager = this.appComponent.tripManager.get(); fragment.appConnect = this.appComponent.appConnect.get(); }
    /**
     * Same order: null check through getClass, then the iconFactory marker provider and a new
     * tracker from provideMapHelper.
     */
    @Override public final void injectMapScreen(EvneVoFragment fragment) { SessionManager2 sessionManager = this.appComponent.driverSessionManager.get(); fragment.getClass(); fragment.mapMarkerProvider = this.appComponent.iconFactory.get(); fragment.yandexEventTracker = provideMapHelper(); }
    @Override public final void injectAccount(DocumentInfoFragment fragment) { fragment.bottomSheetFactory = new BottomSheetFactory(); this.appComponent.createLocationHelper(); fragment.amaniClient = this.appComponent.amaniClient.get(); }
    @Override public final void inject2(SearchQueryFragment fragment) { fragment.yandexEventTracker = provideMapHelper(); }
    @Override public final void injectSupport(NextTripFragment fragment) { fragment.getClass(); }
}
