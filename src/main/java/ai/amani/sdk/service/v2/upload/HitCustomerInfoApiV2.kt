package ai.amani.sdk.service.v2.upload

import ai.amani.base.util.SessionManager
import ai.amani.sdk.interfaces.IUploadCallBack
import ai.amani.sdk.modules.amani_events.AmaniEvent
import ai.amani.sdk.service.FetchProfileInfoToListenerUseCase
import datamanager.v2.model.profile.update.ProfileAddressUpdate
import datamanager.v2.repomanager.profile.CustomerImpV2

/**
 * V2 form of HitCustomerInfoApi: updates the current profile's address and contact fields.
 */
class HitCustomerInfoApiV2 {
    private var profileListenerUseCase: FetchProfileInfoToListenerUseCase? = null

    /**
     * On success the upload callback fires before the profile refresh; a failure goes to the
     * profile listener's error path.
     */
    fun updateCustomerInfo(callBack: IUploadCallBack, update: ProfileAddressUpdate) {
        profileListenerUseCase = FetchProfileInfoToListenerUseCase(AmaniEvent.event)
        CustomerImpV2().updateProfileInfo(
            update,
            "Bearer " + SessionManager.getToken(),
            SessionManager.getCustomerIdV2()
        ).subscribe(
            {
                callBack.cb(true)
                profileListenerUseCase!!.invoke()
            },
            { exception ->
                profileListenerUseCase!!.onError(exception)
            }
        )
    }
}
