/*
 * Configures ID document capture and then uploads the result, all through one shared object.
 * Callers set options first: NFC, video recording, hologram detection, the MRZ reader and the
 * manual crop timeout. start then packs these options and the document's session version into the
 * capture fragment's arguments. upload chooses the NFC or plain path from withNFC, then the V1
 * multipart form or the V2 request from the SDK version, reading the images, video paths and NFC
 * data the session stored during capture. Outcomes reach the upload callback, configuration and
 * missing-data failures also go to AmaniEvent's listener, and getMRZ serves MRZ fields from a
 * cached reader result or a fresh request.
 */
package ai.amani.sdk.modules.document_capture

import ai.amani.base.util.CacheUtility.INSTANCE as CacheUtility
import ai.amani.base.util.SessionManager
import ai.amani.base.utility.AmaniVersion
import ai.amani.sdk.Amani
import ai.amani.sdk.interfaces.IFragmentCallBack
import ai.amani.sdk.interfaces.IUploadCallBack
import ai.amani.sdk.mapper.AmaniEventMapper
import ai.amani.sdk.model.amani_events.error.AmaniError
import ai.amani.sdk.model.mrz.MRZResult
import ai.amani.sdk.modules.amani_events.AmaniEvent
import ai.amani.sdk.modules.document_capture.mrz.GetMRZ
import ai.amani.sdk.modules.document_capture.usecase.UploadHologramVideoUseCase
import ai.amani.sdk.modules.document_capture.view.SydeVioFrag
import ai.amani.sdk.service.upload.ErrorConstants
import ai.amani.sdk.service.upload.HitUploadApi
import ai.amani.sdk.service.upload.HitUploadNFCApi
import ai.amani.sdk.service.v2.upload.HitUploadApiV2
import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import datamanager.repomanager.id_video.UploadIDVideoImp
import datamanager.v2.model.upload.request.NFCData
import datamanager.v2.model.upload.request.Photo
import datamanager.v2.model.upload.request.ReqUploadV2
import datamanager.v2.model.upload.request.Video
import datamanager.v2.repomanager.video_record.UploadVideoRecordImp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.mrz.MrzHelper
import okhttp3.MultipartBody

/**
 * Options live in fields of the shared instance, so a value set once stays in force for every
 * later capture and upload until it is set again.
 */
class IDCapture : IDCaptureI {
    companion object {
        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var mIdCapture: IDCapture? = null

        /**
         * The first call creates the instance and every later call returns that same object, so
         * all callers share its options and callbacks.
         */
        @JvmStatic
        @Synchronized
        fun sharedInstance(): IDCapture {
            return mIdCapture ?: synchronized(this) {
                mIdCapture = IDCapture()
                mIdCapture!!
            }
        }
    }

    /**
     * start sets callBackF and hands it to the fragment it builds.
     */
    private var callBackF: IFragmentCallBack? = null
    /**
     * upload sets this before dispatching, and every upload path calls it with a force-unwrap, so
     * it must be assigned before either private upload method runs.
     */
    var callBackU: IUploadCallBack? = null
    private var withNFC = false
    /**
     * Passed unchanged to the fragment as "manual_crop_time_out".
     */
    private var timeOut = 30
    private var videoRecord = false
    private var hologramDetection = false
    private var isMRZReaderEnabled = false

    fun videoRecord(videoRecord: Boolean = false) {
        this.videoRecord = videoRecord
    }

    fun hologramDetection(hologramDetection: Boolean = false) {
        this.hologramDetection = hologramDetection
    }

    /**
     * Unlike the other setters, calling this with no argument turns the option on, although the
     * field itself starts off.
     */
    fun setIsMRZReaderEnabled(isMRZReaderEnabled: Boolean = true) {
        this.isMRZReaderEnabled = isMRZReaderEnabled
    }

    fun withNFC(withNFC: Boolean = false) {
        this.withNFC = withNFC
    }

    fun setManualCropTimeOut(timeOut: Int) {
        this.timeOut = timeOut
    }

    private fun startIDCapture(
        rootView: FrameLayout?,
        docType: String?,
        capture_front_side: Boolean
    ): Fragment? {
        // A null view or type returns null without reporting any error event.
        return if (rootView == null || docType == null) {
            null
        } else {
            val bundle = Bundle()
            val frag = SydeVioFrag()

            // A thrown exception and a null result are handled the same way: a CONFIG_ERROR event
            // for the mapped document type and no fragment, so callers of start must handle null.
            val version = try {
                SessionManager.getVersion(docType)
            } catch (e: Exception) {
                null
            }
            if (version == null) {
                AmaniEvent.event?.onError(
                    AmaniEventMapper.asAmaniEventType(docType),
                    listOf(ErrorConstants.CONFIG_ERROR)
                )
                return null
            }
            bundle.putParcelable("versionb_list", version)
            bundle.putBoolean("FRONT_SIDE", capture_front_side)
            // The size keys are added only once at least one dimension is non-zero, so a view that
            // has not been laid out yet (0 by 0) leaves both keys unset.
            if (rootView.height != 0 || rootView.width != 0) {
                bundle.putInt("FRAME_LAYOUT_HEIGHT", rootView.height)
                bundle.putInt("FRAME_LAYOUT_WIDTH", rootView.width)
            }
            bundle.putInt("manual_crop_time_out", timeOut)
            bundle.putBoolean("hologram_detection", hologramDetection)
            bundle.putBoolean("video_record", videoRecord)
            bundle.putBoolean("enable_mrz_reader", isMRZReaderEnabled)

            frag.setArguments(bundle)
            frag.setFragmentCallBack(callBackF)
            return frag
        }
    }

    private fun uploadId(activity: Activity, docType: String?) {

        val front = SessionManager.getFrontImage("FRONT_IMAGE")
        val back = SessionManager.getBackImage("BACK_IMAGE")
        val v = Amani.VERSION.version

        // Any version value other than V1 or V2 sends nothing, and callBackU is never called.
        if (v == AmaniVersion.V1.version) {

            val parts: List<MultipartBody.Part> =
                ArrayList()
            val version = SessionManager.getVersion(docType)
            if (version == null) {
                callBackU!!.cb(false)
                AmaniEvent.event?.onError(
                    AmaniEventMapper.asAmaniEventType(docType),
                    listOf(ErrorConstants.DOCUMENT_VERSION_NULL_ERROR)
                )
                return
            }
            val apiHandler = HitUploadApi()
            // Each image becomes its own "files[]" part. V1 joins the data-URI prefix and the
            // base64 text directly, while the V2 paths put a space after the comma.
            val beforeParts = MultipartBody.Part.createFormData(
                "files[]",
                "data:image/jpeg;base64,$front"
            )
            val afterParts = MultipartBody.Part.createFormData(
                "files[]",
                "data:image/jpeg;base64,$back"
            )
            // Only images that exist are added, so a front-only capture uploads one part and a
            // two-sided capture uploads two, front first.
            if (front != null) (parts as ArrayList).add(beforeParts)
            if (back != null) (parts as ArrayList).add(afterParts)
            // The cache is cleared after both images are copied into local values but before the
            // request starts.
            CacheUtility.clearIDCache()
            apiHandler.iUploadCallBack = object : IUploadCallBack{
                override fun cb(isSuccess: Boolean) {
                    // videoRecord is read when the upload answers, not when it starts. If the
                    // image upload succeeds, the hologram video use case runs on the IO dispatcher
                    // and its result becomes the final outcome, delivered from that background
                    // coroutine. A failed image upload skips the video step.
                    if(videoRecord){
                        if(isSuccess){
                            CoroutineScope(Dispatchers.IO).launch {
                                val result : Boolean = UploadHologramVideoUseCase(
                                    UploadVideoRecordImp(),
                                    UploadIDVideoImp()
                                ).invoke()
                                callBackU!!.cb(result)
                            }
                        }else{
                            callBackU!!.cb(false)
                        }
                    }else{
                        callBackU!!.cb(isSuccess)
                    }
                }
            }
            apiHandler.UploadFunction(activity, parts, version)
        } else if (v == AmaniVersion.V2.version) {

            val documentUploadRequest = ReqUploadV2()
            documentUploadRequest.documentType = docType
            val frontImageData = "data:image/jpeg;base64, $front"
            val backImageData = "data:image/jpeg;base64, $back"

            // With no back image only the front page is sent. The front is always required, and
            // its absence is reported as ID_NULL_ERROR with a failed callback.
            documentUploadRequest.pages = if (back == null && front != null) listOf(frontImageData)
            else {
                // Both images present gives two pages. A missing front, whether or not a back
                // exists, fails the callback and reports ID_NULL_ERROR under "ID".
                front ?: run {
                    callBackU!!.cb(false)
                    AmaniEvent.event?.onError(
                        "ID",
                        listOf(ErrorConstants.ID_NULL_ERROR)
                    )
                    return
                }
                listOf(frontImageData, backImageData)
            }
            // Only this non-NFC V2 path asks the server to check the MRZ.
            documentUploadRequest.checkMrz = true
            documentUploadRequest.profile = SessionManager.getCustomerIdV2()

            if (videoRecord) {
                // Videos are added only when a path exists. The front is labelled "1_id_front",
                // and the back is labelled "3_id_back" when hologram detection is on and
                // "2_id_back" otherwise. If the request's videos list is null, the safe call adds
                // nothing.
                val videoFront = SessionManager.getFrontSideVideoPath()
                val videoBack = SessionManager.getBackSideVideoPath()
                videoFront?.let { uri ->
                    documentUploadRequest.videos?.add(
                        Video(
                            uri,
                            "1_id_front"
                        )
                    )
                }
                videoBack?.let { uri ->
                    documentUploadRequest.videos?.add(
                        Video(
                            uri,
                            if (hologramDetection) "3_id_back" else "2_id_back"
                        )
                    )
                }
            }

            val apiHandler = HitUploadApiV2()
            apiHandler.requestUpload(iUploadCallBack = object : IUploadCallBack {
                override fun cb(type: Boolean) {
                    // The result is forwarded before the cache is cleared, whereas the V1 path
                    // clears it before uploading.
                    callBackU!!.cb(type)
                    CacheUtility.clearIDCache()
                }
            }, documentUploadRequest, activity)
        }
    }

    private fun uploadIDWithNFC(activity: Activity, docType: String) {

        val v = Amani.VERSION.version

        if (v == AmaniVersion.V1.version) {

            val version = SessionManager.getVersion(docType)
            if (version == null) {
                callBackU!!.cb(false)
                AmaniEvent.event?.onError(
                    AmaniEventMapper.asAmaniEventType(docType),
                    listOf(ErrorConstants.DOCUMENT_VERSION_NULL_ERROR)
                )
                return
            }
            val apiHandler = HitUploadNFCApi()
            val front: String? = SessionManager.getFrontImage("FRONT_IMAGE")
            val back: String? = SessionManager.getFrontImage("BACK_IMAGE")
            // Both parts are built and sent as separate arguments, with no check on whether either
            // image exists.
            val beforeParts = MultipartBody.Part.createFormData(
                "files[]",
                "data:image/jpeg;base64,$front"
            )
            val afterParts = MultipartBody.Part.createFormData(
                "files[]",
                "data:image/jpeg;base64,$back"
            )

            CacheUtility.clearIDCache()
            apiHandler.iUploadCallBack = (object : IUploadCallBack {
                override fun cb(type: Boolean) {
                    if(videoRecord){
                        if(type){
                            CoroutineScope(Dispatchers.IO).launch {
                                val result : Boolean = UploadHologramVideoUseCase(
                                    UploadVideoRecordImp(),
                                    UploadIDVideoImp()
                                ).invoke()
                                callBackU!!.cb(result)
                            }
                        }else{
                            callBackU!!.cb(false)
                        }
                    }else{
                        callBackU!!.cb(type)
                    }
                }
            })
            // The cache was already cleared, and the callback applies the same video-record
            // chaining as the plain V1 upload.
            apiHandler.hitUploadNFC(activity, beforeParts, afterParts, version)
        } else if (v == AmaniVersion.V2.version) {

            val front = SessionManager.getFrontImage("FRONT_IMAGE")
            val back = SessionManager.getBackImage("BACK_IMAGE")

            val documentUploadRequest = ReqUploadV2()

            documentUploadRequest.documentType = docType

            val frontImageData = "data:image/jpeg;base64, $front"
            val backImageData = "data:image/jpeg;base64, $back"
            // Here a missing back always yields a single front page, even if the front is missing
            // too. Only a back without a front reaches ID_NULL_ERROR.
            documentUploadRequest.pages = if (back == null) listOf(frontImageData)
            else {
                front ?: run {
                    callBackU!!.cb(false)
                    AmaniEvent.event?.onError(
                        "ID",
                        listOf(ErrorConstants.ID_NULL_ERROR)
                    )
                    return
                }
                listOf(frontImageData, backImageData)
            }
            documentUploadRequest.profile = SessionManager.getCustomerIdV2()


            val mrzString = SessionManager.getMrzOnlyValue()
            val result = SessionManager.getNFC()

            // Line breaks are removed from the stored MRZ, so "AB\nCD" is sent as "ABCD".
            val trueMrz = mrzString.replace("\n", "")
            // The size array is read as index 0 for width and index 1 for height, so it must hold
            // at least two entries.
            val size = SessionManager. getNfcWidthAndHeight()
            val width = size[0]
            val height = size[1]
            // The NFC chip photo is sent as base64 together with its dimensions, next to the
            // joined MRZ.
            val loc = Photo(base64 = result, width = width, height = height)
            documentUploadRequest.nfcData = NFCData(mrz = trueMrz, photo = loc)

            if (videoRecord) {
                val videoFront = SessionManager.getFrontSideVideoPath()
                val videoBack = SessionManager.getBackSideVideoPath()
                videoFront?.let { uri ->
                    documentUploadRequest.videos?.add(
                        Video(
                            uri,
                            "1_id_front"
                        )
                    )
                }
                videoBack?.let { uri ->
                    documentUploadRequest.videos?.add(
                        Video(
                            uri,
                            if (hologramDetection) "3_id_back" else "2_id_back"
                        )
                    )
                }
            }

            val apiHandler = HitUploadApiV2()
            // The cache is cleared before the request and again after the result is forwarded.
            CacheUtility.clearIDCache()
            apiHandler.requestUpload(iUploadCallBack = object : IUploadCallBack {
                override fun cb(isSuccess: Boolean) {
                    callBackU!!.cb(isSuccess)
                    CacheUtility.clearIDCache()
                }
            }, documentUploadRequest, activity)
        }
    }

    /**
     * Synchronized on the instance, so concurrent calls run one at a time. With the reader
     * enabled, a cached MrzHelper result is used only if its birth date, expiry date and document
     * number are all non-empty; otherwise MRZ_RESULT_ERROR is reported. If no result is cached, a
     * request is made instead. Any exception also maps to MRZ_RESULT_ERROR. With the reader
     * disabled, a request is always made.
     */
    @Synchronized
    fun getMRZ(
        type: String,
        onComplete: (MRZResult) -> Unit, onError: (AmaniError) -> Unit,
    ) {
        if (isMRZReaderEnabled) {
            try {
                val mrzResult = MrzHelper.result
                if (mrzResult == null) {
                    GetMRZ().requestMRZ(type, onComplete, onError)
                } else {
                    if (mrzResult.mRZBirthDate.isNullOrEmpty() || mrzResult.mRZExpiryDate.isNullOrEmpty() || mrzResult.mRZDocumentNumber.isNullOrEmpty()) {
                        onError(ErrorConstants.MRZ_RESULT_ERROR)
                    } else {
                        onComplete(mrzResult)
                    }
                }
            } catch (e: Exception) {
                onError(ErrorConstants.MRZ_RESULT_ERROR)
            }
        } else {
            GetMRZ().requestMRZ(type, onComplete, onError)
        }
    }

    override fun start(
        activity: FragmentActivity,
        frameLayout: FrameLayout,
        docType: String,
        capture_front_side: Boolean,
        callBack: IFragmentCallBack,
    ): Fragment? {
        // The callback is stored before the fragment is built, because startIDCapture hands the
        // stored field to the fragment.
        this.callBackF = callBack
        return startIDCapture(
            rootView = frameLayout,
            docType = docType,
            capture_front_side = capture_front_side
        )
    }

    override fun upload(activity: FragmentActivity, docType: String, callBack: IUploadCallBack) {
        // The callback is stored first because both upload paths call it, including on their early
        // error returns.
        this.callBackU = callBack
        if (withNFC) uploadIDWithNFC(activity, docType)
        else uploadId(activity, docType)
    }
}
