/*
 * Fetches the application configuration from the repository that matches Amani.VERSION, stores it
 * in SessionManager, and reports either the configuration or an error code to an
 * AppConfigObserver. Each request's subscription is kept in a shared CompositeDisposable and
 * removed when it ends. getApplicationConfig makes no request and returns what SessionManager
 * already holds.
 */
package ai.amani.sdk.modules.config.app

import ai.amani.base.util.SessionManager
import ai.amani.base.utility.AmaniVersion
import ai.amani.sdk.Amani
import datamanager.model.config.ResGetConfig
import datamanager.repomanager.config.Config
import datamanager.v2.repomanager.config.ConfigV2
import networkmanager.common.exception.ApiException
import networkmanager.common.exception.NoConnectivityException
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * This class is responsible for fetching application configuration.
 */
class AppConfig: IAppConfig {

  private var disposable = CompositeDisposable()

  override fun fetchApplicationConfig(appConfigObserver: AppConfigObserver) {
    // Amani.VERSION must be set before this call, because null throws here. Any version other than
    // V1 or V2 does nothing and never calls the observer.
    when(Amani.VERSION!!) {
      AmaniVersion.V1 -> {
        // This is assigned only after subscribe returns, so a callback that runs inside subscribe
        // sees null and cannot remove itself. The isDisposed check after add covers that case.
        var pending: Disposable? = null
        val subscription = Config().getConfig(
          SessionManager.getCompanydId(),
          "token " + SessionManager.getToken(),
          SessionManager.getLanguage()
        )
          .subscribe({ result: ResGetConfig ->
            pending?.let { disposable.delete(it) }
            // The configuration is stored before the observer is called, so the observer can read
            // it back from SessionManager.
            SessionManager.setStepConfig(result)
            SessionManager.setGeneralConfig(result.generalConfigs)
            appConfigObserver.result(result)
          }, { error ->
            pending?.let { disposable.delete(it) }
            // Each error becomes a code: the API's own code, 10500 when there is no connectivity,
            // and 10600 for anything else. The config passed is null.
            when(error) {
              is ApiException -> {
                appConfigObserver.result(null, error.erroCode)
              }
              is NoConnectivityException -> {
                appConfigObserver.result(null, 10500)
              }
              else -> {
                appConfigObserver.result(null, 10600)
              }
            }
          })
        pending = subscription
        disposable.add(subscription)
        // A subscription that finished synchronously is already disposed. Deleting it stops the
        // composite from keeping it.
        if (subscription.isDisposed) disposable.delete(subscription)
      }
      AmaniVersion.V2 -> {
        var pending: Disposable? = null
        // V2 sends a Bearer token and no language, while V1 sends a "token " prefix and the
        // language. The !! throws if the repository returns null.
        val subscription = ConfigV2().getConfig(
          SessionManager.getCompanydId(),
          "Bearer " + SessionManager.getToken())!!
          .subscribe({ config: ResGetConfig? ->
            pending?.let { disposable.delete(it) }
            // A null V2 config is passed on to the observer but not stored.
            if (config != null) {
              SessionManager.setStepConfig(config)
              SessionManager.setGeneralConfig(config.generalConfigs)
            }
            appConfigObserver.result(config)
        }, { error ->
            pending?.let { disposable.delete(it) }
            when(error) {
              is ApiException -> {
                appConfigObserver.result(null, error.erroCode)
              }
              is NoConnectivityException -> {
                appConfigObserver.result(null, 10500)
              }
              else -> {
                appConfigObserver.result(null, 10600)
              }
            }
          })
        pending = subscription
        disposable.add(subscription)
        if (subscription.isDisposed) disposable.delete(subscription)
      }
      else -> {}
    }
  }

  override fun getApplicationConfig(appConfigObserver: AppConfigObserver) {
    appConfigObserver.result(SessionManager.getAppConfig())
  }

  companion object {

    @Volatile private var appConfig: AppConfig? = null

    @JvmStatic
    @Synchronized
    fun sharedInstance(): AppConfig {
      // @Synchronized on the method lets only one thread at a time run the check and creation, so
      // callers share a single lazily created instance.
      if (appConfig == null) {
        synchronized(this) {
          appConfig = AppConfig()
        }
      }
      return appConfig!!
    }
  }
}
