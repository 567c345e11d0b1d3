/*
 * Fetches the current customer's detail from the V1 or V2 repository, chosen by Amani.VERSION, and
 * passes the mapped SDK model or the error to a CustomerDetailObserver. Customer id, language and
 * token are read from SessionManager at call time. Each subscription stays in a shared disposable
 * group until its success or error callback removes it. A single instance is reached through
 * sharedInstance.
 */
package ai.amani.sdk.modules.customer.detail

import ai.amani.base.util.SessionManager
import ai.amani.base.utility.AmaniVersion
import ai.amani.sdk.Amani
import ai.amani.sdk.mapper.CustomerDetailMapper
import datamanager.model.customer.ResCustomerDetail
import datamanager.repomanager.customer.CustomerImp
import datamanager.v2.model.profile.detail.response.ResProfileDetail
import datamanager.v2.repomanager.profile.CustomerImpV2
import io.reactivex.disposables.CompositeDisposable as DisposableGroup
import io.reactivex.disposables.Disposable

class CustomerDetail : ICustomerDetail {

    /**
     * Holds the subscriptions of getCustomerDetail that are still running, so they can be disposed together.
     */
    private val compositeDisposable = DisposableGroup()

    /**
     * A subscription that is already disposed when returned is taken back out, because its
     * callbacks may have run before disposable was assigned and so skipped their own delete.
     */
    private fun track(disposable: Disposable) {
        compositeDisposable.add(disposable)
        if (disposable.isDisposed) compositeDisposable.delete(disposable)
    }

    override fun getCustomerDetail(
        profileDetailObserver: CustomerDetailObserver
    ) {
        // Amani.VERSION must be set before this call, or the non-null assertion throws here.
        when (Amani.VERSION!!) {
            AmaniVersion.V1 -> {
                var disposable: Disposable? = null
                // The callbacks capture the variable, so once subscribe has returned they see the
                // disposable and remove it from the group.
                disposable = CustomerImp().getCustomerDetail(
                        SessionManager.getCustomerId().toString(),
                        SessionManager.getLanguage(),
                        "token ${SessionManager.getToken()}"
                    ).subscribe(
                        { resProfileDetail: ResCustomerDetail ->
                            disposable?.let { compositeDisposable.delete(it) }
                            profileDetailObserver.result(CustomerDetailMapper.asSDKModel(resProfileDetail))
                        },
                        { throwable: Throwable ->
                            disposable?.let { compositeDisposable.delete(it) }
                            // A failure reaches the same observer method, with a null result and
                            // the throwable.
                            profileDetailObserver.result(null, throwable)
                        }
                    )
                disposable?.let { track(it) }
            }

            AmaniVersion.V2 -> {
                var disposable: Disposable? = null
                // V2 sends the V2 customer id and a Bearer prefix, where V1 sends the token
                // prefix.
                disposable = CustomerImpV2().getCustomerDetail(
                        SessionManager.getCustomerIdV2(),
                        SessionManager.getLanguage(),
                        "Bearer ${SessionManager.getToken()}"
                    ).subscribe(
                        { resProfileDetail: ResProfileDetail? ->
                            disposable?.let { compositeDisposable.delete(it) }
                            profileDetailObserver.result(CustomerDetailMapper.asSDKModel(resProfileDetail!!))
                        },
                        { throwable: Throwable ->
                            disposable?.let { compositeDisposable.delete(it) }
                            profileDetailObserver.result(null, throwable)
                        }
                    )
                disposable?.let { track(it) }
            }
        }
    }

    companion object {
        @Volatile
        private var customerDetail: CustomerDetail? = null

        /**
         * Creates the instance on the first call and returns that same object afterwards, and
         * because the method is synchronized, concurrent first calls build only one.
         */
        @JvmStatic
        @Synchronized
        fun sharedInstance(): CustomerDetail {
            if (customerDetail == null) {
                synchronized(this) {
                    customerDetail = CustomerDetail()
                }
            }
            return customerDetail!!
        }
    }
}
