/*
 * Fetches the country list from the V1 or V2 digital contract repository, chosen by Amani.VERSION,
 * and hands the result or the raw error to a CountryListObserver. Subscriptions are tracked in a
 * shared CompositeDisposable and removed when they finish.
 */
package ai.amani.sdk.modules.config.country

import ai.amani.base.util.SessionManager
import ai.amani.base.utility.AmaniVersion
import ai.amani.sdk.Amani
import datamanager.repomanager.digitalcontract.DContractImp
import datamanager.v2.repomanager.digital_contract.DContractImpV2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class CountryList: ICountryList {

  private var disposable = CompositeDisposable()

  override fun getCountryList(observer: CountryListObserver) {

    when(Amani.VERSION!!) {
      AmaniVersion.V1 -> {
        var pending: Disposable? = null
        val subscription = DContractImp().getCountries(
          "token " + SessionManager.getToken(),
          SessionManager.getLanguage())
          .subscribe({ result ->
            observer.result(result)
            // The observer is called before the subscription is removed, and errors are passed on
            // as the Throwable rather than mapped to a code.
            pending?.let { disposable.delete(it) }
          }, { error ->
            observer.result(null, error)
            pending?.let { disposable.delete(it) }
          })
        pending = subscription
        disposable.add(subscription)
        if (subscription.isDisposed) disposable.delete(subscription)
      }

      AmaniVersion.V2 -> {
        var pending: Disposable? = null
        // The !! throws before subscribing if the V2 repository returns null.
        val subscription = DContractImpV2().getCountries(
          "Bearer ".plus(SessionManager.getToken()),
          SessionManager.getLanguage())!!
          .subscribe({ result ->
            observer.result(result)
            pending?.let { disposable.delete(it) }
          }, { error ->
            observer.result(null, error)
            pending?.let { disposable.delete(it) }
          })
        pending = subscription
        disposable.add(subscription)
        if (subscription.isDisposed) disposable.delete(subscription)
      }
      else -> {}
    }
  }

  companion object {

    @Volatile private var countryList: CountryList? = null

    @JvmStatic
    @Synchronized
    fun sharedInstance(): CountryList {
      // Creates the shared instance on the first call; @Synchronized keeps concurrent first calls
      // from each creating one.
      if (countryList == null) {
        synchronized(this) {
          countryList = CountryList()
        }
      }
      return countryList!!
    }
  }
}
