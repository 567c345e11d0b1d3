/*
 * Builds a PerfConfigHolder from seven providers. Each call to get resolves every provider again
 * and constructs a new holder, and nothing is cached here. The constructor accepts concrete
 * provider classes and stores them under the field types, so the order of its parameters decides
 * which dependency goes into which field.
 */
package perf.startup;

import com.google.firebase.perf.config.RemoteConfigManager;
import com.google.firebase.perf.session.SessionManager;

import app.injection.ScopedProvider;
import app.injection.SessionManagerProvider;

import d9.g;

import l6.i;

import n9.f;

import com.google.firebase.FirebaseApp;

import y9.k;

public final class PerfSessionFactory implements ScopedProvider {
    public final cj.a_2<FirebaseApp> firebaseAppProvider;
    public final cj.a_2<c9.b_2<k>> settingsProvider;
    public final cj.a_2<g> transportProvider;
    public final cj.a_2<c9.b_2<i>> remoteConfigProvider;
    public final cj.a_2<RemoteConfigManager> remoteConfigManagerProvider;
    public final cj.a_2<m9.a_2> appStateMonitorProvider;
    public final cj.a_2<SessionManager> sessionManagerProvider;

    public PerfSessionFactory(n9.b_2 firebaseAppProvider, n9.d_2 settingsProvider, n9.c_2 transportProvider, f remoteConfigProvider, n9.e remoteConfigManagerProvider, n9.a_2 appStateMonitorProvider, SessionManagerProvider sessionManagerProvider) {
        // The raw cast is checked at runtime, but the type argument is not; a provider that yields
        // the wrong type fails only at the matching assignment in get.
        this.firebaseAppProvider = (cj.a_2<FirebaseApp>) (cj.a_2) firebaseAppProvider;
        this.settingsProvider = (cj.a_2<c9.b_2<k>>) (cj.a_2) settingsProvider;
        this.transportProvider = (cj.a_2<g>) (cj.a_2) transportProvider;
        this.remoteConfigProvider = (cj.a_2<c9.b_2<i>>) (cj.a_2) remoteConfigProvider;
        this.remoteConfigManagerProvider = (cj.a_2<RemoteConfigManager>) (cj.a_2) remoteConfigManagerProvider;
        this.appStateMonitorProvider = (cj.a_2<m9.a_2>) (cj.a_2) appStateMonitorProvider;
        // No cast is needed because SessionManagerProvider already fits the field type.
        this.sessionManagerProvider = sessionManagerProvider;
    }

    @Override
    public final Object get() {
        // Providers are resolved in field order on every call, so any side effects in them happen
        // again for each new holder.
        FirebaseApp firebaseApp = firebaseAppProvider.get();

        c9.b_2<k> settings = settingsProvider.get();
        g transportFactory = transportProvider.get();
        c9.b_2<i> remoteConfig = remoteConfigProvider.get();
        RemoteConfigManager remoteConfigManager = remoteConfigManagerProvider.get();
        m9.a_2 appStateMonitor = appStateMonitorProvider.get();
        SessionManager sessionManager = sessionManagerProvider.get();

        // Arguments must follow the PerfConfigHolder constructor's parameter order; the generic
        // types catch most mix-ups at compile time.
        return new PerfConfigHolder(firebaseApp, settings, transportFactory, remoteConfig, remoteConfigManager, appStateMonitor, sessionManager);
    }
}
