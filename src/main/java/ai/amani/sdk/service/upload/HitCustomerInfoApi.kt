/*
 * Sends a customer info update with the session token and language. On success it reports true to
 * the upload callback and then runs the profile use case. On failure the error goes only to that
 * use case's onError, and the callback is not called.
 */
package ai.amani.sdk.service.upload

import ai.amani.base.util.SessionManager
import ai.amani.sdk.interfaces.IUploadCallBack
import ai.amani.sdk.modules.amani_events.AmaniEvent
import ai.amani.sdk.service.FetchProfileInfoToListenerUseCase
import datamanager.model.customer.CustomerNewInfo
import datamanager.repomanager.customer.CustomerImp

class HitCustomerInfoApi {
    private var profileListenerUseCase: FetchProfileInfoToListenerUseCase? = null
    var callBackU: IUploadCallBack? = null

    fun updateCustomerInfo(info: CustomerNewInfo) {
        // Set before subscribing so that both handlers find it non-null.
        profileListenerUseCase = FetchProfileInfoToListenerUseCase(AmaniEvent.event)
        CustomerImp().updateCustomerInfo(
            info,
            "token " + SessionManager.getToken(),
            SessionManager.getLanguage()
        ).subscribe(
            {
                callBackU?.cb(true)
                profileListenerUseCase!!.invoke()
            },
            { exception ->
                profileListenerUseCase!!.onError(exception)
            }
        )
    }
}
