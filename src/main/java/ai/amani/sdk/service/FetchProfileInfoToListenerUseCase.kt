/*
 * Requests the customer's details from the shared Amani instance and forwards the outcome to an
 * optional event callback. On error it reports one mapped AmaniError under the "CUSTOMER" process.
 * Otherwise it sends the mapped profile status first and then the steps result. With no callback,
 * the result is dropped.
 */
package ai.amani.sdk.service

import ai.amani.sdk.Amani
import ai.amani.sdk.interfaces.AmaniEventCallBack
import ai.amani.sdk.mapper.AmaniEventMapper
import ai.amani.sdk.model.customer.CustomerDetailResult
import ai.amani.sdk.modules.customer.detail.CustomerDetailObserver

class FetchProfileInfoToListenerUseCase(private val callBack: AmaniEventCallBack?) {
    operator fun invoke() {
        Amani.sharedInstance().CustomerDetail().getCustomerDetail(object : CustomerDetailObserver {
            override fun result(result: CustomerDetailResult?, e: Throwable?) {
                if (callBack == null) return

                if (e != null) {
                    /**
                     * In case of an [Exception], an AmaniError will be added to the [List] of [AmaniEventCallBack.onError] method.
                     * */
                    onError(e, "CUSTOMER")
                    return
                }
                // This line relies on a null error meaning a result is present; a null result here
                // would throw.
                callBack.profileStatus(AmaniEventMapper.asProfileStatus(result!!))
                callBack.stepsResult(AmaniEventMapper.asStepsResult(result))
            }
        })
    }

    /**
     * Wraps the single throwable in a one-element list; the process defaults to null and nothing
     * happens without a callback.
     */
    fun onError(throwable: Throwable,  process:String? =null) {
        callBack?.onError(
            process,
            arrayOf(AmaniEventMapper.asAmaniError(throwable)).toList()
        )
    }
}
