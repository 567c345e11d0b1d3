/*
 * Holds a customer's pending profile changes in one shared instance and sends them to the backend,
 * alongside email and phone one-time-password requests. Callers fill the pending data with setInfo
 * and then call upload, which picks the V1 or V2 service by comparing Amani.VERSION. The OTP
 * methods work on their own and read only the session token. Results reach the caller through
 * IUploadCallBack.cb as true or false, and the OTP methods deliver them from a background IO
 * coroutine rather than the calling thread.
 */
package ai.amani.sdk.modules.customer.update

import ai.amani.base.util.SessionManager
import ai.amani.base.utility.AmaniVersion
import ai.amani.sdk.Amani
import ai.amani.sdk.interfaces.IUploadCallBack
import ai.amani.sdk.modules.amani_events.AmaniEvent
import ai.amani.sdk.service.upload.ErrorConstants
import ai.amani.sdk.service.upload.HitCustomerInfoApi
import ai.amani.sdk.service.v2.upload.HitCustomerInfoApiV2
import android.util.Log
import datamanager.model.customer.Address
import datamanager.model.customer.CustomerNewInfo
import datamanager.v2.model.otp.email.SubmitEmailOTPRequest
import datamanager.v2.model.otp.phone.SubmitPhoneOTPRequest
import datamanager.v2.model.profile.update.ProfileAddressUpdate
import datamanager.v2.repomanager.otp.EmailOTPRepositoryImp
import datamanager.v2.repomanager.otp.PhoneOTPRepositoryImp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomerUpdate : ICustomerInfo {

    /**
     * Pending changes built by setInfo and read by upload; null until setInfo first runs.
     */
    private var customerNewInfo: CustomerNewInfo? = null

    companion object {
        @Volatile
        private var mCustomerUpdate: CustomerUpdate? = null

        /**
         * Creates the single instance on the first call and returns that same object afterwards;
         * the method is synchronized, so concurrent first calls cannot create two instances.
         */
        @JvmStatic
        @Synchronized
        fun sharedInstance(): CustomerUpdate? {
            if (mCustomerUpdate == null) {
                synchronized(this) { mCustomerUpdate = CustomerUpdate() }
            }
            return mCustomerUpdate
        }
    }

    /**
     * Asks the backend to send an email code using the session token; cb(true) comes only when
     * send returns without throwing, and both results arrive on an IO thread, so UI work in the
     * callback needs its own thread switch.
     */
    override fun sendEmailOTP(callBack: IUploadCallBack) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                EmailOTPRepositoryImp().send(
                    SessionManager.getToken()
                )
                callBack.cb(true)
            } catch (e: Exception) {
                Log.e("OTP", "Send email otp error: $e")
                callBack.cb(false)
            }
        }
    }

    /**
     * Phone counterpart of sendEmailOTP, with the same threading and result rules.
     */
    override fun sendPhoneOTP(callBack: IUploadCallBack) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                PhoneOTPRepositoryImp().send(
                    SessionManager.getToken()
                )
                callBack.cb(true)
            } catch (e: Exception) {
                Log.e("OTP", "Send phone otp error: $e")
                callBack.cb(false)
            }
        }
    }

    /**
     * Each call builds a fresh CustomerNewInfo, so fields left out become null instead of keeping
     * earlier values; for example setInfo(email = "a") followed by setInfo(phone = "1") leaves
     * email null.
     */
    fun setInfo(
        occupation: String? = null,
        city: String? = null,
        province: String? = null,
        address: String? = null,
        email: String? = null,
        phone: String? = null,
        birthDate: String? = null,
        name: String? = null
    ) {
        customerNewInfo = CustomerNewInfo()
        val addressInfo = Address().apply {
            this.address = address
            this.city = city
            this.province = province
        }

        // A customer id of 0 is treated as absent, so id is set only when the session holds a
        // nonzero one.
        if (SessionManager.getCustomerId() != 0) {
            customerNewInfo!!.id = SessionManager.getCustomerId()
        }

        customerNewInfo?.apply {
            this.occupation = occupation
            this.address = addressInfo
            this.email = email
            this.phone = phone
            this.birthdate = birthDate
            this.name = name
        }

    }

    /**
     * Sends the entered code wrapped in SubmitEmailOTPRequest; any exception from submit is logged
     * and gives cb(false), otherwise cb(true), both on an IO thread.
     */
    override fun submitEmailOTP(otp: String, callBack: IUploadCallBack) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                EmailOTPRepositoryImp().submit(
                    SessionManager.getToken(),
                    SubmitEmailOTPRequest(
                        otp = otp
                    )
                )
                callBack.cb(true)
            } catch (e: Exception) {
                Log.e("OTP", "Submit email otp error: $e")
                callBack.cb(false)
            }
        }
    }

    /**
     * Phone counterpart of submitEmailOTP, with the same threading and result rules.
     */
    override fun submitPhoneOTP(otp: String, callBack: IUploadCallBack) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                PhoneOTPRepositoryImp().submit(
                    SessionManager.getToken(),
                    SubmitPhoneOTPRequest(
                        otp = otp
                    )
                )
                callBack.cb(true)
            } catch (e: Exception) {
                Log.e("OTP", "Submit phone otp error: $e")
                callBack.cb(false)
            }
        }
    }

    /**
     * Chooses the upload path by comparing Amani.VERSION with V1 and V2; any other version value
     * does nothing, and the callback is not called.
     */
    override fun upload(callBack: IUploadCallBack) {
        var hitCustomerInfoApi: HitCustomerInfoApi
        when (Amani.VERSION.version) {
            AmaniVersion.V1.version -> {
                try {
                    hitCustomerInfoApi = HitCustomerInfoApi()
                    hitCustomerInfoApi.callBackU = callBack
                    // V1 overwrites id with the session customer id even when it is 0; if setInfo
                    // never ran, the !! throws and the catch reports failure and
                    // CUSTOMER_NOT_FOUND_ERROR.
                    customerNewInfo!!.id = SessionManager.getCustomerId()
                    // The callback was handed to HitCustomerInfoApi through callBackU; this branch
                    // calls cb itself only when it catches an exception.
                    hitCustomerInfoApi.updateCustomerInfo(customerNewInfo!!)
                } catch (e: Exception) {
                    e.printStackTrace()
                    callBack.cb(false)
                    AmaniEvent.event?.onError(
                        "CUSTOMER",
                        arrayListOf(ErrorConstants.CUSTOMER_NOT_FOUND_ERROR)
                    )
                }

            }
            AmaniVersion.V2.version -> {

                val hitCustomerInfoApiV2 = HitCustomerInfoApiV2()

                // The V2 customer id only gates the request; its value is not copied into the
                // payload.
                SessionManager.getCustomerIdV2()?.let {

                    // setInfo must run before upload; otherwise the callback reports failure.
                    val info = customerNewInfo ?: run {
                        callBack.cb(false)
                        AmaniEvent.event?.onError(
                            "CUSTOMER",
                            arrayListOf(ErrorConstants.CUSTOMER_NOT_FOUND_ERROR)
                        )
                        return@let
                    }
                    val streetV2 = info.address?.address
                    val cityV2 = info.address?.city
                    val provinceV2 = info.address?.province
                    val occupationV2 = info.occupation
                    val emailV2 = info.email
                    val phoneV2 = info.phone
                    val birthdateV2 = info.birthdate
                    val nameV2 = info.name

                    // Copies the stored fields into the V2 request models one by one; null fields
                    // pass through unchanged.
                    val addressV2 = datamanager.v2.model.profile.update.Address(
                        address = streetV2,
                        city = cityV2,
                        province = provinceV2
                    )
                    val profileAddressUpdate = ProfileAddressUpdate(
                        address = addressV2,
                        occupation = occupationV2,
                        email = emailV2,
                        phone = phoneV2,
                        birthdate = birthdateV2,
                        name = nameV2
                    )

                    // Result reporting is left to HitCustomerInfoApiV2, which receives the
                    // callback directly.
                    hitCustomerInfoApiV2.updateCustomerInfo(callBack, profileAddressUpdate)


                } ?: run {
                    // Reached when the session has no V2 customer id; reports failure and the same
                    // error event as the V1 branch.
                    callBack.cb(false)
                    AmaniEvent.event?.onError(
                        "CUSTOMER",
                        arrayListOf(ErrorConstants.CUSTOMER_NOT_FOUND_ERROR)
                    )
                }
            }
            else -> {

            }
        }
    }
}
