/*
 * Holds one app-wide OkHttpClient, created once on first access under a lock from
 * MapServiceFactory(1).
 */
package app.di

import app.map.MapServiceFactory
import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object DependencyHolder {
    val okHttpClient by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        MapServiceFactory(1).invoke() as okhttp3.OkHttpClient
    }
}
