/*
 * Uploads the stored selfie image, and optionally a recorded video, and reports a success flag
 * through iUploadCallBack, which must be set before UploadSelfie runs. UploadSelfie checks the
 * session's document version and reads the selfie file from the app's files directory. On a
 * background coroutine it encodes the file as base64, deletes it, and picks an upload path by SDK
 * version. V1 sends a multipart part and, if recordVideo is set and the image succeeds, runs
 * UploadVideoRecordUseCase and reports that result. V2 sends one request holding the image and any
 * video path.
 */
package ai.amani.sdk.modules.selfie.pose_estimation.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ai.amani.base.util.SessionManager
import ai.amani.base.utility.AmaniVersion
import ai.amani.sdk.Amani
import ai.amani.sdk.interfaces.IUploadCallBack
import ai.amani.sdk.mapper.AmaniEventMapper
import ai.amani.sdk.modules.amani_events.AmaniEvent
import ai.amani.sdk.modules.document_capture.camera.BitmapUtils
import ai.amani.sdk.service.upload.ErrorConstants
import ai.amani.sdk.service.upload.HitUploadApi
import ai.amani.sdk.service.v2.upload.HitUploadApiV2

import android.app.Activity

import datamanager.v2.model.upload.request.ReqUploadV2
import datamanager.v2.model.upload.request.Video

import java.io.File
import java.util.ArrayList

import okhttp3.MultipartBody

class UploadPoseEstimationUseCase(private val uploadVideoRecordUseCase: UploadVideoRecordUseCase) {
    var iUploadCallBack : IUploadCallBack? = null
    private var  recordVideo = false

    /**
     * Failures found before uploading (no version, no selfie file, encoding returning null) call
     * the callback with false and send an error event. The null-encoding case does this from the
     * background coroutine.
     */
    fun UploadSelfie(activity: Activity,docType: String,recordVideo: Boolean=false) {
        this.recordVideo = recordVideo
        var selfieImage: MultipartBody.Part? = null
        var finalPictureInBase64: String? = null
        val version = SessionManager.getVersion(docType)
        if (version == null) {
            iUploadCallBack!!.cb(false)
            AmaniEvent.event?.onError(
                AmaniEventMapper.asAmaniEventType(docType),
                arrayListOf(ErrorConstants.DOCUMENT_VERSION_NULL_ERROR)
            )
            return
        }

        val hitApi = HitUploadApi()
        val hitApiV2 = HitUploadApiV2()


        val partList: ArrayList<MultipartBody.Part> = ArrayList()
        val mediaStorageDir = activity.filesDir
        val selfieImageFile = File(mediaStorageDir,"SELFIE_IMAGE.jpg")
        if (selfieImageFile.exists()){

            // This id travels with the version object into the V1 upload.
            version.documentId = "SE"




            CoroutineScope(Dispatchers.Default).launch {
                finalPictureInBase64 = BitmapUtils.convertFileToBase64(File(activity.filesDir,"SELFIE_IMAGE.jpg"))
                if(finalPictureInBase64 == null){
                    iUploadCallBack!!.cb(false)
                    AmaniEvent.event?.onError(
                        "SELFIE",
                        arrayListOf(ErrorConstants.SELFIE_NULL_ERROR)
                    )
                    return@launch
                }

                // The file is removed only after a successful encoding, so a failed encoding
                // leaves it on disk.
                deleteSelfieFile(selfieImageFile)

                val amaniVersion = Amani.VERSION.getVersion()
                if(amaniVersion == AmaniVersion.V1.getVersion()) {
                    // The image is sent as a data URI string in a form field named files[], not as
                    // a file body.
                    selfieImage = MultipartBody.Part.createFormData("files[]","data:image/jpeg;base64," +finalPictureInBase64)

                    partList.add(selfieImage!!)

                    hitApi.iUploadCallBack = object : IUploadCallBack {
                        override fun cb(response: Boolean) {
                            // When recording and the image upload succeeded, the video upload
                            // result is reported instead.
                            if(this@UploadPoseEstimationUseCase.recordVideo && response){
                                // The callback fires only after uploadVideoRecordUseCase.invoke()
                                // returns inside this new coroutine, and it carries the video
                                // result rather than the image result.
                                CoroutineScope(Dispatchers.Default).launch {
                                    val res =  uploadVideoRecordUseCase.invoke()
                                    iUploadCallBack?.cb(res)
                                }
                            }else{
                                iUploadCallBack?.cb(response)
                            }
                        }
                    }
                    hitApi.UploadFunction(activity, partList, version)
                }else if(amaniVersion == AmaniVersion.V2.getVersion()){
                    val reqV2 = ReqUploadV2()
                    // Attach the recorded video when requested
                    if(this@UploadPoseEstimationUseCase.recordVideo){
                        // With no stored path, or a null videos list, the request goes out without
                        // a video.
                        SessionManager.getVideoRecordPath()?.let { videoPath ->
                            reqV2.videos?.add(
                                Video(videoPath,
                                    "3_pose_estimation")
                            )
                        }
                    }
                    reqV2.documentType = docType
                    reqV2.pages = listOf("data:image/jpeg;base64," +finalPictureInBase64)
                    reqV2.profile = SessionManager.getCustomerIdV2()
                    // The V2 result is passed straight through; no separate video upload follows,
                    // since any video is part of this request.
                    hitApiV2.requestUpload(iUploadCallBack = object : IUploadCallBack {
                        override fun cb(response: Boolean) {
                            iUploadCallBack?.cb(response)
                        }
                    }, uploadRequest = reqV2, activity = activity)
                }

            }
        }else{
            iUploadCallBack!!.cb(false)
            AmaniEvent.event?.onError(
                "SELFIE",
                arrayListOf(ErrorConstants.SELFIE_NULL_ERROR)
            )
        }

    }

    /**
     * Errors while deleting are printed and swallowed, so a failed delete does not stop the
     * upload.
     */
    private fun deleteSelfieFile(file: File) {
        try {
            BitmapUtils.deleteImageFile(file.absolutePath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
