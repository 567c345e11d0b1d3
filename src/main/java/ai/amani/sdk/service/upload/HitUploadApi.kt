/*
 * Builds and sends a multipart document upload. UploadFunction stores the activity and creates the
 * rooted checker and profile use case. buildRequestParts then gathers device JSON, location JSON
 * and session values into a map of named text parts, and hands that map and the files to
 * sendUpload. sendUpload keeps the subscription in compositeDisposable. Its result goes to
 * UploadSuccessHandler or UploadErrorHandler, each built with this instance. iUploadCallBack must
 * be set before UploadFunction runs if a failure while building is to be reported.
 */
package ai.amani.sdk.service.upload

import ai.amani.base.util.GPSTracker
import ai.amani.base.util.SessionManager
import ai.amani.base.utility.AppUtility
import ai.amani.base.utility.RootedDeviceChecker
import ai.amani.sdk.Amani
import ai.amani.sdk.interfaces.IUploadCallBack
import ai.amani.sdk.modules.amani_events.AmaniEvent
import ai.amani.sdk.service.FetchProfileInfoToListenerUseCase
import android.app.Activity
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import datamanager.model.config.Version
import datamanager.repomanager.upload.UploadImp
import networkmanager.common.network.SSLPinningManager
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONException
import json.JsonObjectHelper
import io.reactivex.disposables.CompositeDisposable

@Instrumented
class HitUploadApi {

    @JvmField var profileListenerUseCase: FetchProfileInfoToListenerUseCase? = null
    /**
     * Each sendUpload call adds its subscription here.
     */
    var compositeDisposable = CompositeDisposable()

    var mGpsTracker: GPSTracker? = null
    var mContext: Activity? = null
    private var rootedDeviceChecker: RootedDeviceChecker? = null
    @JvmField
    var iUploadCallBack: IUploadCallBack? = null

    /**
     * Stores the activity and creates the checker and use case first, because buildRequestParts
     * reads them through !!. An exception thrown while building is printed and reported to the
     * upload callback as false.
     */
    fun UploadFunction(
        activity: Activity,
        fileList: List<MultipartBody.Part>,
        version: Version
    ) {
        mContext = activity
        rootedDeviceChecker = RootedDeviceChecker(activity)
        profileListenerUseCase = FetchProfileInfoToListenerUseCase(AmaniEvent.event)
        try {
            buildRequestParts(
                fileList = fileList,
                version = version,
                mActivity = activity
            )
        } catch (e: Exception) {
            iUploadCallBack?.cb(false)
            e.printStackTrace()
        }
    }

    private fun buildRequestParts(
        fileList: List<MultipartBody.Part>,
        version: Version,
        mActivity: Activity
    ) {
        // A failing GPSTracker constructor is only logged. On a first call this leaves mGpsTracker
        // null, so the location block below throws at its first put, prints the exception and
        // sends location without any of its keys.
        try {
            mGpsTracker = GPSTracker(mActivity.application)
        } catch (e: Exception) {
            LogInstrumentation.d("TAG", "mGpsTracker: is null")
        }
        val croppedCheckFront = SessionManager.getCroppedValues("front")
        val croppedCheckBack = SessionManager.getCroppedValues("back")
        // mContext was set by UploadFunction just before this call, so the !! holds on this path.
        val manager = mContext!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val jsonObject = JsonObjectHelper()
        // A JSONException stops this block at the failing key, and the keys already put are still
        // sent in device_data.
        try {
            jsonObject.put(
                "id",
                Settings.Secure.getString(mContext!!.contentResolver, Settings.Secure.ANDROID_ID)
            )
            jsonObject.put("os", "Android ")
            jsonObject.put("osVersion", Build.VERSION.RELEASE)
            jsonObject.put("brand", Build.BRAND)
            jsonObject.put("model", Build.MODEL)
            jsonObject.put("carrier", manager.networkOperatorName)
            jsonObject.put("sdkVersion", "3.3.2")
            jsonObject.put("isRooted", rootedDeviceChecker!!.check())
            jsonObject.put(
                "isSSLPinningEnabled",
                SSLPinningManager.sharedInstance().isSSLPinningActivated
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val locationObject = JsonObjectHelper()
        try {
            locationObject.put("speed", mGpsTracker!!.speed.toString())
            locationObject.put("heading", "0")
            locationObject.put("accuracy", mGpsTracker!!.acurracy.toString())
            locationObject.put("altitude", mGpsTracker!!.altitude.toString())
            locationObject.put("longitude", mGpsTracker!!.getmLongitude().toString())
            locationObject.put("latitude", mGpsTracker!!.latitude.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Nothing is ever added, so the corners part is always the string of an empty JSON array.
        val cornerObject = com.google.gson.JsonArray()
        // Each entry becomes one named text part of the multipart request; the keys are the form
        // field names, including the literal bracketed corners[].
        val element: HashMap<String, RequestBody> = HashMap()
        val type: RequestBody = AppUtility.createPartFromString(version.type)
        element["type"] = type
        val customer_id: RequestBody =
            AppUtility.createPartFromString(SessionManager.getCustomerId().toString())
        element["customer_id"] = customer_id
        val location: RequestBody =
            AppUtility.createPartFromString((JSONObjectInstrumentation.toString(locationObject)))
        element["location"] = location
        val device_data: RequestBody =
            AppUtility.createPartFromString(JSONObjectInstrumentation.toString(jsonObject))
        element["device_data"] = device_data
        val corners: RequestBody =
            AppUtility.createPartFromString(cornerObject.toString())
        element["corners[]"] = corners

        val uploadSource: RequestBody =
            AppUtility.createPartFromString(Amani.sharedInstance().uploadSource)
        element["upload_source"] = uploadSource

        // cropped is "true" only when neither stored cropped value is set. For example, front
        // false and back false give "true", while front true and back false make mCroppedNotDiffer
        // false and so send "false".
        val mCroppedNotDiffer = !croppedCheckFront && !croppedCheckBack
        val cropped: RequestBody =
            if (!mCroppedNotDiffer) AppUtility.createPartFromString("false")
            else AppUtility.createPartFromString("true")
        element["cropped"] = cropped
        // This path always sends attempt 2, while the NFC upload sends 1.
        val attempt: RequestBody = AppUtility.createPartFromString(2.toString())
        element["attempt"] = attempt
        sendUpload(element, fileList)


    }
    private fun sendUpload(element : HashMap<String, RequestBody>, fileList: List<MultipartBody.Part>){

        // The auth argument is the session token prefixed with "token ". The error handler gets
        // the same part map that was sent, along with this instance.
        compositeDisposable.add( UploadImp().uploadImage(
            element,
            fileList,
            "token " + SessionManager.getToken(),
            SessionManager.getLanguage()
        ).subscribe(UploadSuccessHandler(this)::invoke, UploadErrorHandler(this,element)::invoke))

    }


}
