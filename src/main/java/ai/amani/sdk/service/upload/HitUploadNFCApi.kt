/*
 * Builds and sends an NFC document upload with one or two file parts. hitUploadNFC stores the
 * activity and creates the rooted checker and profile use case. buildNfcRequest adds an nfc part,
 * built from the session's stored photo size, base64 photo and MRZ, to the device, location and
 * session parts also sent by HitUploadApi. sendNfcUpload then subscribes NfcUploadSuccessHandler
 * and NfcUploadErrorHandler. Compared with HitUploadApi, the device data has no
 * isSSLPinningEnabled key, attempt is 1, and the subscription is not added to any container.
 */
package ai.amani.sdk.service.upload

import json.JsonObjectHelper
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
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONException

@Instrumented
class HitUploadNFCApi {

    var mGpsTracker: GPSTracker? = null
    var mContext: Activity? = null
    private var rootedDeviceChecker: RootedDeviceChecker? = null
    var iUploadCallBack: IUploadCallBack? = null
    /**
     * Replaced with a new use case on each hitUploadNFC call.
     */
    @JvmField var profileListenerUseCase: FetchProfileInfoToListenerUseCase? = null
    /**
     * The first part must be non-null; a null second part (UploadNFC sends one file) is left out.
     * A failure while building the request is printed and reported to the callback as false.
     */
    fun hitUploadNFC(
        activity: Activity,
        fileList: MultipartBody.Part?,
        fileNfc: MultipartBody.Part?,
        version: Version
    ) {
        mContext = activity
        rootedDeviceChecker = RootedDeviceChecker(activity)
        profileListenerUseCase = FetchProfileInfoToListenerUseCase(AmaniEvent.event)
        // The !! on fileList runs inside this try, so a null first part ends the call here without
        // any request being sent.
        try {
            buildNfcRequest(
                fileFront = fileList!!,
                fileBack = fileNfc,
                version = version,
                mActivity = activity
            )
        } catch (e: Exception) {
            iUploadCallBack?.cb(false)
            e.printStackTrace()
        }
    }

    private fun buildNfcRequest(
        fileFront: MultipartBody.Part,
        fileBack: MultipartBody.Part?,
        version: Version,
        mActivity: Activity
    ) {
        // A failing constructor is only logged. On a first call mGpsTracker stays null, and the
        // location block below then throws at its first put and sends location with no keys.
        try {
            mGpsTracker = GPSTracker(mActivity.application)
        } catch (e: Exception) {
            LogInstrumentation.d("TAG", "mGpsTracker: is null")
        }
        val croppedCheckFront = SessionManager.getCroppedValues("front")
        val croppedCheckBack = SessionManager.getCroppedValues("back")
        // mContext was set by hitUploadNFC just before this call, so the !! holds here.
        val telephonyManager =
            mContext!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val jsonObject = JsonObjectHelper()
        // A JSONException stops this block at the failing key, and the keys already put are still
        // sent.
        try {
            jsonObject.put(
                "id",
                Settings.Secure.getString(mContext!!.contentResolver, Settings.Secure.ANDROID_ID)
            )
            jsonObject.put("os", "Android ")
            jsonObject.put("osVersion", Build.VERSION.RELEASE)
            jsonObject.put("brand", Build.BRAND)
            jsonObject.put("model", Build.MODEL)
            jsonObject.put("carrier", telephonyManager.networkOperatorName)
            jsonObject.put("sdkVersion", "3.3.2")
            jsonObject.put("isRooted", rootedDeviceChecker!!.check())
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
        // photo holds width and height from indices 0 and 1 of the stored pair, plus the base64
        // image. The MRZ has its line breaks removed, so "A\nB" is sent as "AB".
        val nfcObject = JsonObjectHelper()
        val photodata = JsonObjectHelper()
        // A JSONException here leaves nfc with the keys put before the failure. Any other
        // exception escapes this method and ends at hitUploadNFC's catch, which reports false.
        try {
            photodata.put("width", SessionManager.getNfcWidthAndHeight()[0])
            photodata.put("height", SessionManager.getNfcWidthAndHeight()[1])
            photodata.put("base64", SessionManager.getNFC())
            nfcObject.put("photo", photodata)
            val data = SessionManager.getMrzOnlyValue()
            nfcObject.put("mrz", data.replace("\n", ""))
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Nothing is added, so corners is always an empty JSON array string.
        val cornerObject = com.google.gson.JsonArray()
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
        val nfc: RequestBody =
            AppUtility.createPartFromString(JSONObjectInstrumentation.toString(nfcObject))
        element["nfc"] = nfc

        // Sends "true" only when neither front nor back cropped value is set. For example, front
        // false and back true give mCroppedNotDiffer false, so "false" is sent.
        val mCroppedNotDiffer = (!croppedCheckFront && !croppedCheckBack)
        val cropped: RequestBody =
            if (!mCroppedNotDiffer) AppUtility.createPartFromString("false")
            else AppUtility.createPartFromString("true")
        element["cropped"] = cropped
        val uploadSource: RequestBody =
            AppUtility.createPartFromString(Amani.sharedInstance().uploadSource)
        element["upload_source"] = uploadSource
        // This path always sends attempt 1, while HitUploadApi sends 2.
        val attempt: RequestBody = AppUtility.createPartFromString(1.toString())
        element["attempt"] = attempt

        // The front part goes first in the uploaded list, followed by the second part if given.
        val mList: ArrayList<MultipartBody.Part> = ArrayList()
        mList.add(fileFront)
        fileBack?.let { mList.add(it) }
        sendNfcUpload(element, mList)
    }
    private fun sendNfcUpload(element: HashMap<String, RequestBody>, mList: ArrayList<MultipartBody.Part>){

        // The auth argument is the session token prefixed with "token ". The error handler is
        // built with this instance and the same part map that was uploaded.
        UploadImp().uploadImage(
            element,
            mList, "token " + SessionManager.getToken(),
            SessionManager.getLanguage()
        ).subscribe(NfcUploadSuccessHandler(this)::invoke, NfcUploadErrorHandler(this,element)::invoke)

    }


}
