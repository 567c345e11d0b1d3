package app.di2;

import android.app.Activity;
import android.content.Context;

import app.announcements.AnnouncementsDataHandlerImpl;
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
 * Activity-scoped component that keeps its activity plus the app and view-model components, and
 * builds injected values from them.
 */
public final class ActivityComponent extends ComponentBase {
    public final Activity activity;
    public final AppComponent appComponent;
    /**
     * Same object as this; it is passed into ComponentHolder so that each holder points back at
     * this component.
     */
    public final ActivityComponent self = this;
    public final ViewModelComponent viewModelComponent;

    public ActivityComponent(AppComponent appComponent, ViewModelComponent viewModelComponent, Activity activity) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
        this.activity = activity;
    }

    /**
     * Builds a fresh key map on every call; nothing is cached between calls.
     */
    @Override
    public final hi.a_2.c_2 a() {
        // 84 is the count of keys added below, so change it together with the list.
        Zj.G_2.e(84, "expectedSize");
        c8.h.a_2 builder = new c8.h.a_2<>(84);
        builder.b("Sf.e", true);
        builder.b("Xe.g", true);
        builder.b("ff.j", true);
        builder.b("Pf.g", true);
        builder.b("gf.e", true);
        builder.b("hf.g", true);
        builder.b("if.c", true);
        builder.b("of.u", true);
        builder.b("Ag.g", true);
        builder.b("yf.c", true);
        builder.b("zf.e", true);
        builder.b("dh.l", true);
        builder.b("Ye.i", true);
        builder.b("Af.z", true);
        builder.b("Ze.j", true);
        builder.b("jf.e", true);
        builder.b("Tf.i", true);
        builder.b("Hg.i", true);
        builder.b("Bf.c", true);
        builder.b("Cf.g", true);
        builder.b("Ef.e", true);
        builder.b("kf.e", true);
        builder.b("lf.n", true);
        builder.b("mh.j", true);
        builder.b("Pf.k", true);
        builder.b("Uf.d", true);
        builder.b("Ff.l", true);
        builder.b("If.i", true);
        builder.b("Vf.j", true);
        builder.b("ag.D", true);
        builder.b("ag.N0", true);
        builder.b("Wf.j", true);
        builder.b("jg.g", true);
        builder.b("mg.g", true);
        builder.b("lg.d", true);
        builder.b("ng.g", true);
        builder.b("ng.v", true);
        builder.b("og.j", true);
        builder.b("sg.g", true);
        builder.b("wg.e", true);
        builder.b("Jg.m", true);
        builder.b("Kg.i0", true);
        builder.b("Mg.o", true);
        builder.b("sh.h", true);
        builder.b("xh.i", true);
        builder.b("th.y", true);
        builder.b("yg.e", true);
        builder.b("pf.p", true);
        builder.b("Xf.d", true);
        builder.b("nh.j", true);
        builder.b("Bg.a", true);
        builder.b("Yf.e", true);
        builder.b("Hf.b", true);
        builder.b("uh.F", true);
        builder.b("af.j", true);
        builder.b("bf.g", true);
        builder.b("vh.k", true);
        builder.b("Xg.d", true);
        builder.b("Eg.y", true);
        builder.b("Fg.k", true);
        builder.b("vg.j", true);
        builder.b("tg.i", true);
        builder.b("ug.f", true);
        builder.b("Rg.l", true);
        builder.b("Sg.p", true);
        builder.b("Yg.l", true);
        builder.b("Tg.Y", true);
        builder.b("Zg.o", true);
        builder.b("bh.t", true);
        builder.b("ch.G", true);
        builder.b("Zf.h", true);
        builder.b("eg.l", true);
        builder.b("qf.j", true);
        builder.b("fh.D", true);
        builder.b("gh.u", true);
        builder.b("wh.n", true);
        builder.b("jh.q", true);
        builder.b("nf.f", true);
        builder.b("rf.f", true);
        builder.b("df.d", true);
        builder.b("ef.l", true);
        builder.b("cf.m", true);
        builder.b("Qf.f", true);
        builder.b("Pg.i", true);
        c8.q map = builder.a();
        mi.b_2 entryPointFactory = new mi.b_2<>(map);
        // The builder shares this component's app and view-model components instead of creating
        // new ones.
        ViewModelComponentBuilder viewModelBuilder = new ViewModelComponentBuilder(this.appComponent, this.viewModelComponent);
        return new hi.a_2.c_2(entryPointFactory, viewModelBuilder);
    }

    @Override
    public final void injectDeepLink(DeepLinkActivity activity) {
        activity.localStorage = this.appComponent.localStorage.get();
    }

    @Override
    public final void inject(TripActivity activity) {
        activity.tripManager = this.appComponent.sessionRestoreManager.get();
        // Each injection gets its own LiveDataObserver.
        activity.snackBarProvider = new LiveDataObserver();
        activity.navigator = this.appComponent.localStorage.get();
        activity.preferences = this.appComponent.createLocationHelper();
    }

    /**
     * Returns a new builder on every call, with only appComponent set.
     */
    @Override
    public final ViewComponentBuilder d() {
        ViewComponentBuilder helper = new ViewComponentBuilder();
        helper.appComponent = this.appComponent;
        return helper;
    }

    @Override
    public final void injectMap(MapActivity activity) {
        activity.mapMarkerProvider = this.appComponent.networkHelper.get();
    }

    @Override
    public final void inject(SplashActivity activity) {
        activity.permissionOperator = this.appComponent.createLocationHelper();
        // Built from the activity this component was created for, not from the argument.
        activity.deepLinkHandler = new DeepLinkIntentFactory(this.activity);
    }

    @Override
    public final void injectMain(MainActivity activity) {
        activity.deepLinkResolver = new DeepLinkIntentFactory(this.activity);
        activity.permissionOperator = this.appComponent.createLocationHelper();
        activity.snackBarProvider = new LiveDataObserver();
        AnnouncementsDataHandlerImpl dataHandler = this.appComponent.dataStore.get();
        activity.options = this.appComponent.serializer.get();
    }

    /**
     * Returns a new holder on every call; all holders share the same three components.
     */
    @Override
    public final ComponentHolder h() {
        return new ComponentHolder(this.appComponent, this.viewModelComponent, this.self);
    }

    @Override
    public final void onActivityReady(PelneLinPaymentActivity activity) {
        activity.inputMethodProvider = createPosService();
    }

    /**
     * Each call returns a new InputMethodProvider, so activities and fragments never share one.
     */
    public final InputMethodProvider createPosService() {
        // contextModule.a must hold a Context; otherwise this cast throws ClassCastException.
        Context context = (Context) this.appComponent.contextModule.a;
        L2.b_2.d(context);
        return new InputMethodProvider(context);
    }
}
