/*
 * Fills an upload request with device details, a GPS reading and a crop flag, sends it through the
 * upload repository and reports the outcome to an IUploadCallBack as true or false. requestUpload
 * stores the callback, activity and root checker in fields, prepareRequest reads them while
 * filling the request, and performUpload subscribes to the repository call and keeps the
 * subscription in compositeDisposable. A failure while preparing or starting the request reaches
 * the catch in requestUpload, while a failure of the upload itself arrives in the subscription's
 * error handler.
 */
package ai.amani.sdk.service.v2.upload

import ai.amani.base.util.GPSTracker
import ai.amani.base.util.SessionManager
import ai.amani.base.utility.RootedDeviceChecker
import ai.amani.sdk.interfaces.IUploadCallBack
import ai.amani.sdk.mapper.AmaniEventMapper
import ai.amani.sdk.modules.amani_events.AmaniEvent
import android.app.Activity
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import datamanager.v2.model.upload.request.DeviceData
import datamanager.v2.model.upload.request.Location
import datamanager.v2.model.upload.request.ReqUploadV2
import datamanager.v2.model.upload.response.ResUploadV2
import datamanager.v2.repomanager.upload.IUploadRepoV2
import datamanager.v2.repomanager.upload.UploadImpV2
import networkmanager.common.network.SSLPinningManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

@Instrumented
class HitUploadApiV2 {

    var mGpsTracker: GPSTracker? = null
    private var rootedDeviceChecker: RootedDeviceChecker? = null
    var mContext: Activity? = null
    var iUploadCallBack: IUploadCallBack? = null
    var compositeDisposable = CompositeDisposable()

    companion object {
        val TAG = HitUploadApiV2::class.java.canonicalName
    }

    /**
     * The fields must be set here first, because prepareRequest dereferences mContext and
     * rootedDeviceChecker with non-null asserts.
     */
    fun requestUpload(iUploadCallBack: IUploadCallBack, uploadRequest: ReqUploadV2, activity: Activity) {
        this.iUploadCallBack = iUploadCallBack
        mContext = activity
        rootedDeviceChecker = RootedDeviceChecker(activity)
        try {
            prepareRequest(uploadRequest, activity)
        } catch (e: Exception) {
            this.iUploadCallBack!!.cb(false)
            e.printStackTrace()
        }
    }

    private fun prepareRequest(uploadRequest: ReqUploadV2, activity: Activity) {
        try {
            // A construction failure is only logged, so if mGpsTracker is then null, the GPS reads
            // below throw and requestUpload answers cb(false).
            mGpsTracker = GPSTracker(activity.application)
        } catch (e: Exception) {
            LogInstrumentation.e(TAG, "GPS tracker is could not provided, error: $e")
        }
        val tm = mContext!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        val modelName = Build.MODEL
        val manufacturer = Build.BRAND
        val carrierName = tm.networkOperatorName
        val cr = mContext!!.contentResolver
        val androidId = Settings.Secure.getString(cr, Settings.Secure.ANDROID_ID)
        val isDeviceRooted = rootedDeviceChecker!!.check()
        val osVersion = Build.VERSION.RELEASE
        val libVersion: String = "3.3.2"
        val isSSLPinningActivated = SSLPinningManager.sharedInstance().isSSLPinningActivated

        uploadRequest.deviceData = DeviceData(manufacturer, modelName, carrierName, androidId, "Android ", osVersion, libVersion, isDeviceRooted, isSSLPinningActivated)

        val speed = mGpsTracker!!.speed
        val acurracy = mGpsTracker!!.acurracy
        val altitude = mGpsTracker!!.altitude
        val longitude = mGpsTracker!!.getmLongitude()
        val latitude = mGpsTracker!!.latitude

        uploadRequest.location = Location(
                acurracy.toString(),
                altitude.toString(),
                0.toString(),
                latitude.toString(),
                longitude.toString(),
                speed.toString()
        )

        // The request's cropped flag is set to false only when both stored crop values are true;
        // otherwise it keeps whatever value the caller gave.
        val isCropFront = SessionManager.getCroppedValues("front")
        val isCropBack = SessionManager.getCroppedValues("back")

        if (isCropFront && isCropBack) {
            uploadRequest.cropped = false
        }

        performUpload(uploadRequest)

    }

    private fun performUpload(uploadRequest: ReqUploadV2) {
        val uploadRepo: IUploadRepoV2 = UploadImpV2()
        // The session token is sent with a Bearer prefix, and the language also comes from
        // SessionManager.
        val token: String = "Bearer " + SessionManager.getToken()
        val language: String = SessionManager.getLanguage()

        // The returned stream is subscribed at once with a success consumer and an error consumer,
        // so its later errors never reach the catch in requestUpload.
        var disposable: Disposable = uploadRepo.uploadDocument(uploadRequest,
                token,
                language,
                uploadRequest.asMultipartBodyPart()
        ).subscribe(
                { t: ResUploadV2 ->
                    LogInstrumentation.d(TAG, "Upload doc id ${t.id}")
                    // The document id is stored before cb(true), so code reacting to the callback
                    // can already read it from SessionManager.
                    SessionManager.setCurrentDocumentID(t.id)
                    iUploadCallBack!!.cb(true)
                },
                { t: Throwable? ->
                    iUploadCallBack!!.cb(false)
                    // When an event listener is set, it also gets the document type mapped to an
                    // event type and a one-item list holding the mapped error, or null when the
                    // throwable is null.
                    AmaniEvent.event?.apply {
                        onError(
                                AmaniEventMapper.asAmaniEventType(uploadRequest.documentType),
                                listOf(t?.run { AmaniEventMapper.asAmaniError(t) }))
                    }
                }
        )
        compositeDisposable.add(disposable)
    }
}
