/*
 * Activity-scoped component that wires the dependencies of one activity and of the fragments and
 * views beneath it. getEntryPoint builds the set of view-model class keys Hilt may create, paired
 * with a ViewModelCBuilder over the app and retained components, and getHiltInternalFactoryFactory
 * passes both to Hilt's factory. The inject methods fill fields of the deep link, trip, map,
 * splash, main and payment activities, either from the app component's providers via get() or with
 * helpers constructed anew on each call. fragmentComponentBuilder and viewComponentBuilder hand
 * out builders, and FragmentInjector reuses getEntryPoint, createPosService and the activity
 * field.
 */
package app.di2;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import android.app.Activity;
import android.content.Context;

import announcement.AnnouncementListState;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import app.feedback2.LiveDataObserver;
import input.InputMethodProvider;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;

import com.lorvonix.ui.deeplink.DeepLinkActivity;
import com.lorvonix.ui.deeplink.DeepLinkIntentFactory;
import com.lorvonix.ui.main.MainActivity;
import com.lorvonix.ui.maps.map.MapActivity;
import com.lorvonix.ui.pelnelin.payment.PelneLinPaymentActivity;
import com.lorvonix.ui.splash.SplashActivity;
import com.lorvonix.ui.trip.TripActivity;

/**
 * Created with the app component, the retained ViewModelComponent and one Activity;
 * ComponentHolder passes all three on to every FragmentInjector it builds.
 */
public final class ActivityComponent extends ComponentBase {
    /**
     * The Activity this component was created for; every DeepLinkIntentFactory built here or in
     * FragmentInjector wraps it rather than an inject method's argument.
     */
    public final Activity activity;
    public final AppComponent appComponent;
    /**
     * The same object as this, handed to ComponentHolder so fragment components can call back into
     * this activity component.
     */
    public final ActivityComponent self = this;
    public final ViewModelComponent viewModelComponent;

    public ActivityComponent(AppComponent appComponent, ViewModelComponent viewModelComponent, Activity activity) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
        this.activity = activity;
    }

    /**
     * Builds a new key map and a new ViewModelCBuilder on each call and caches neither, so
     * getHiltInternalFactoryFactory and every fragment component that delegates here rebuild them
     * too. Every value put is true, so the map is read as a set of keys.
     */
    @Override
    public final app.viewmodel.ViewModelFactories.ViewModelFactoryComponents getEntryPoint() {
        // 166 is the count of keys added below, so change it together with the list.
        // builderWithExpectedSize checks that 166 is not negative.
        com.google.common.collect.ImmutableMap.Builder<String, Boolean> builder = com.google.common.collect.ImmutableMap.builderWithExpectedSize(166);
        // These first 84 keys are short names used as they stand; together with the 82 qualified
        // names in the next block they make up the expected 166. For example "Sf.e" here and
        // "chat.ChatViewModel" below are both plain string keys.
        builder.put("Sf.e", true);
        builder.put("Xe.g", true);
        builder.put("ff.j", true);
        builder.put("Pf.g", true);
        builder.put("gf.e", true);
        builder.put("hf.g", true);
        builder.put("if.c", true);
        builder.put("of.u", true);
        builder.put("Ag.g", true);
        builder.put("yf.c", true);
        builder.put("zf.e", true);
        builder.put("dh.l", true);
        builder.put("Ye.i", true);
        builder.put("Af.z", true);
        builder.put("Ze.j", true);
        builder.put("jf.e", true);
        builder.put("Tf.i", true);
        builder.put("Hg.i", true);
        builder.put("Bf.c", true);
        builder.put("Cf.g", true);
        builder.put("Ef.e", true);
        builder.put("kf.e", true);
        builder.put("lf.n", true);
        builder.put("mh.j", true);
        builder.put("Pf.k", true);
        builder.put("Uf.d", true);
        builder.put("Ff.l", true);
        builder.put("If.i", true);
        builder.put("Vf.j", true);
        builder.put("ag.D", true);
        builder.put("ag.N0", true);
        builder.put("Wf.j", true);
        builder.put("jg.g", true);
        builder.put("mg.g", true);
        builder.put("lg.d", true);
        builder.put("ng.g", true);
        builder.put("ng.v", true);
        builder.put("og.j", true);
        builder.put("sg.g", true);
        builder.put("wg.e", true);
        builder.put("Jg.m", true);
        builder.put("Kg.i0", true);
        builder.put("Mg.o", true);
        builder.put("sh.h", true);
        builder.put("xh.i", true);
        builder.put("th.y", true);
        builder.put("yg.e", true);
        builder.put("pf.p", true);
        builder.put("Xf.d", true);
        builder.put("nh.j", true);
        builder.put("Bg.a", true);
        builder.put("Yf.e", true);
        builder.put("Hf.b", true);
        builder.put("uh.F", true);
        builder.put("af.j", true);
        builder.put("bf.g", true);
        builder.put("vh.k", true);
        builder.put("Xg.d", true);
        builder.put("Eg.y", true);
        builder.put("Fg.k", true);
        builder.put("vg.j", true);
        builder.put("tg.i", true);
        builder.put("ug.f", true);
        builder.put("Rg.l", true);
        builder.put("Sg.p", true);
        builder.put("Yg.l", true);
        builder.put("Tg.Y", true);
        builder.put("Zg.o", true);
        builder.put("bh.t", true);
        builder.put("ch.G", true);
        builder.put("Zf.h", true);
        builder.put("eg.l", true);
        builder.put("qf.j", true);
        builder.put("fh.D", true);
        builder.put("gh.u", true);
        builder.put("wh.n", true);
        builder.put("jh.q", true);
        builder.put("nf.f", true);
        builder.put("rf.f", true);
        builder.put("df.d", true);
        builder.put("ef.l", true);
        builder.put("cf.m", true);
        builder.put("Qf.f", true);
        builder.put("Pg.i", true);
        // The real class names of the start screens' view models, which ViewModelCImpl provides.
        builder.put("com.lorvonix.ui.splash.SplashViewModel", true);
        builder.put("ui.main.MainViewModel", true);
        builder.put("com.lorvonix.ui.home.HostViewModel", true);
        builder.put("app.login.LoginViewModel", true);
        builder.put("app.home.viewmodel.HomeViewModel", true);
        builder.put("app.home.viewmodel.HomeTabsViewModel", true);
        builder.put("ui.forgotpassword.ForgotPasswordViewModel", true);
        builder.put("app.ui.common3.ActivationViewModel", true);
        builder.put("app.ui.login.SuggestDriverViewModel", true);
        builder.put("app.progress.ProgressViewModel", true);
        builder.put("announcement.AnnouncementListViewModel", true);
        builder.put("announcement.detail.AnnouncementDetailViewModel", true);
        builder.put("app.accountmenu.AccountMenuViewModel", true);
        builder.put("app.agreement.EnlightenmentViewModel", true);
        builder.put("app.callbacks2.DocumentInfoViewModel", true);
        builder.put("app.campaigns.CampaignsViewModel", true);
        builder.put("app.chart.MonthlyRevenueViewModel", true);
        builder.put("app.deeplink.DeepLinkViewModel", true);
        builder.put("app.hilt.fragment.PreferencesViewModel", true);
        builder.put("app.hilt2.SearchQueryViewModel", true);
        builder.put("app.loyalty.pastcalls.PastCallsViewModel", true);
        builder.put("app.loyalty2.LoyaltyDegreeAchievementViewModel", true);
        builder.put("app.loyalty2.LoyaltyViewModel", true);
        builder.put("app.maps.MapViewModel", true);
        builder.put("app.mapsearch.SearchResultViewModel", true);
        builder.put("app.menu.MenuViewModel", true);
        builder.put("app.nexttrip.NextTripViewModel", true);
        builder.put("app.payment.PaymentDialogViewModel", true);
        builder.put("app.pelnelin.callbacks.PelneLinPaymentViewModel", true);
        builder.put("app.revenue.weekly.WeeklyRevenueViewModel", true);
        builder.put("app.revenue2.DailyRevenueViewModel", true);
        builder.put("app.routeselect.RouteSelectionViewModel", true);
        builder.put("app.screen.RevenueViewModel", true);
        builder.put("app.sysaVia.SysaViaViewModel", true);
        builder.put("com.lorvonix.ui.trip.request.TripRequestViewModel", true);
        builder.put("app.trip3.TripViewModel", true);
        builder.put("app.sytavia.TripViewModel", true);
        builder.put("app.trip4.UploadDocumentViewModel", true);
        builder.put("app.ui.applicationstatus.ApplicationStatusViewModel", true);
        builder.put("app.ui.base2.CommunicationPrefsViewModel", true);
        builder.put("app.ui.common.CallTabsViewModel", true);
        builder.put("app.ui.common2.PelneLinRevenueViewModel", true);
        builder.put("app.ui.fragment.ContactInfoViewModel", true);
        builder.put("app.vehicleinfo.ui.VehicleInfoViewModel", true);
        builder.put("campaign.detail.CampaignDetailViewModel", true);
        builder.put("chat.ChatViewModel", true);
        builder.put("com.lorvonix.ui.application.documentlist.DocumentListViewModel", true);
        builder.put("com.lorvonix.ui.application.paymentchannel.PaymentChannelViewModel", true);
        builder.put("com.lorvonix.ui.generic.webpages.agreement.AgreementWebViewViewModel", true);
        builder.put("com.lorvonix.ui.generic.webpages.general.WebViewViewModel", true);
        builder.put("com.lorvonix.ui.help.faq.FAQViewModel", true);
        builder.put("contact.ContactViewModel", true);
        builder.put("com.lorvonix.ui.trip.evnevo.EvneVoViewModel", true);
        builder.put("fragmentbase.AboutUsViewModel", true);
        builder.put("com.lorvonix.ui.help.helpmenu.HelpMenuViewModel", true);
        builder.put("monthlysummary.MonthlySummaryListViewModel", true);
        builder.put("otpvalidation.OTPValidationViewModel", true);
        builder.put("com.lorvonix.ui.application.termsofuse.TermsOfUseViewModel", true);
        builder.put("ui.aldavik.detail.AldaVikDetailViewModel", true);
        builder.put("ui.help.policies.PoliciesViewModel", true);
        builder.put("zenralix.ZenraLixViewModel", true);
        builder.put("app.dispatch.FeedbacksViewModel", true);
        builder.put("ui.injection.VerifyProfileViewModel", true);
        builder.put("app.fenrelio.FenreLioViewModel", true);
        builder.put("app.verifyprofile.base.VerificationStepsViewModel", true);
        builder.put("app.map.EventSink", true);
        builder.put("app.onboarding.ApplyOnboardingViewModel", true);
        builder.put("app.endtrip.EndTripViewModel", true);
        builder.put("app.subscription3.SubscriptionViewModel", true);
        builder.put("ui.pelnelin.posresult.PelneLinResultViewModel", true);
        builder.put("ui.aldavik.TieredCampaignsViewModel", true);
        builder.put("mirinia.MiriNiaViewModel", true);
        builder.put("app.monthlysummary.ui.MonthlySummaryDetailViewModel", true);
        builder.put("app.account.changepassword.ChangePasswordViewModel", true);
        builder.put("app.sydevio.ui.TaxPayerStatusViewModel", true);
        builder.put("cancel.reason.ui.CancelSubscriptionViewModel", true);
        builder.put("app.ui.base.DislikesViewModel", true);
        builder.put("brimerex.SdkViewModel", true);
        builder.put("legalinfo.LegalInfoViewModel", true);
        builder.put("com.lorvonix.ui.pelnelin.registration.PelneLinRegistrationViewModel", true);
        builder.put("app.hilt.EditDriverViewModel", true);
        builder.put("ui.pelnelin.activated.PelneLinActivatedViewModel", true);
        // buildOrThrow throws IllegalArgumentException on a repeated key, so putting an existing
        // key again, say a second "chat.ChatViewModel", makes every call of this method fail at
        // run time.
        com.google.common.collect.ImmutableMap<String, Boolean> map = builder.buildOrThrow();
        // LazyClassKeyMap presents the string-keyed map as one keyed by Class, matching a Class to
        // the entry with its name, so the listed classes need not be loaded to build it.
        java.util.Map<Class<?>, Boolean> entryPointFactory = dagger.internal.LazyClassKeyMap.of(map);
        // The builder gets the app component and the retained ViewModelComponent, not this
        // activity component or its Activity.
        ViewModelComponentBuilder viewModelBuilder = new ViewModelCBuilder(this.appComponent, this.viewModelComponent);
        return new app.viewmodel.ViewModelFactories.ViewModelFactoryComponents(entryPointFactory, viewModelBuilder);
    }

    /**
     * Hilt's own DefaultViewModelFactories reads the same key map and builder through this entry
     * point.
     */
    @Override
    public final dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Calling getEntryPoint rebuilds the whole key map, and its two parts are passed unchanged
        // to Hilt's generated factory.
        app.viewmodel.ViewModelFactories.ViewModelFactoryComponents components = getEntryPoint();
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(components.factories, components.factoryModule);
    }

    @Override
    public final void injectDeepLink(DeepLinkActivity activity) {
        // The deep link activity gets only localStorage, read from the app component's provider at
        // injection time.
        activity.localStorage = this.appComponent.localStorage.get();
    }

    @Override
    public final void inject(TripActivity activity) {
        // tripManager and localStorage come from app component providers that FragmentInjector
        // also reads, e.g. tripManager for the trip request and home fragments.
        activity.tripManager = this.appComponent.tripManager.get();
        // A new LiveDataObserver per injection, so a recreated TripActivity never receives the
        // observer of an earlier instance.
        activity.snackBarProvider = new LiveDataObserver();
        activity.localStorage = this.appComponent.localStorage.get();
        // Filled by the app component's createLocationHelper, which also fills permissionOperator
        // in the splash and main activities.
        activity.overlayPermissionChecker = this.appComponent.createLocationHelper();
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        // Only the app component is set on the ViewCBuilder; neither this component, its Activity
        // nor the retained component is passed to it.
        ViewCBuilder helper = new ViewCBuilder();
        helper.appComponent = this.appComponent;
        return helper;
    }

    @Override
    public final void injectMap(MapActivity activity) {
        // The map activity gets only the marker provider from the app component's iconFactory, the
        // same provider used for the map-based fragments.
        activity.mapMarkerProvider = this.appComponent.iconFactory.get();
    }

    @Override
    public final void inject(SplashActivity activity) {
        activity.permissionOperator = this.appComponent.createLocationHelper();
        // this.activity is the component's own Activity field; the parameter of the same name is
        // the injection target, which the factory does not receive.
        activity.deepLinkHandler = new DeepLinkIntentFactory(this.activity);
    }

    @Override
    public final void injectMain(MainActivity activity) {
        // As in the splash activity, the deep link factory wraps the component's Activity field
        // and a new one is built per injection.
        activity.deepLinkResolver = new DeepLinkIntentFactory(this.activity);
        activity.permissionOperator = this.appComponent.createLocationHelper();
        // A new LiveDataObserver, as for TripActivity.
        activity.snackBarProvider = new LiveDataObserver();
        AnnouncementListState dataHandler = this.appComponent.dataStore.get();
        // options is read from the app component's provider, which also serves HostFragment and
        // TripRequestFragment.
        activity.options = this.appComponent.options.get();
    }

    @Override
    public final ComponentHolder fragmentComponentBuilder() {
        // A new ComponentHolder per call; its fragment must be set before build, and each build
        // returns a new FragmentInjector over this component, its app component and its retained
        // component.
        return new ComponentHolder(this.appComponent, this.viewModelComponent, this.self);
    }

    @Override
    public final void onActivityReady(PelneLinPaymentActivity activity) {
        // The payment activity's only injected field, an InputMethodProvider newly built by
        // createPosService.
        activity.inputMethodProvider = createPosService();
    }

    /**
     * Also used by FragmentInjector for the chat, OTP validation, end trip, toll fee, ZenraLix and
     * SysaVia web view fragments; each call returns a separate InputMethodProvider built on the
     * application context.
     */
    public final InputMethodProvider createPosService() {
        // The context comes from the application context module and is checked to be non-null.
        Context context = ApplicationContextModule_ProvideContextFactory.provideContext(this.appComponent.contextModule);
        dagger.internal.Preconditions.checkNotNullFromProvides(context);
        return new InputMethodProvider(context);
    }
}
