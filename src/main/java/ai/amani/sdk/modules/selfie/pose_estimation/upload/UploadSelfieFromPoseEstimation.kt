/*
 * Uploads a captured selfie by first checking for a session version for the document type and a
 * saved JPEG in app files. Then, on a background thread, it base64-encodes the image, deletes the
 * file and sends the image through the V1 or V2 upload API chosen by the SDK version. Failures
 * before sending are reported as false through iUploadCallBack, which must be set before starting.
 */
package ai.amani.sdk.modules.selfie.pose_estimation.upload

import ai.amani.base.util.SessionManager
import ai.amani.base.utility.AmaniVersion
import ai.amani.sdk.Amani
import ai.amani.sdk.interfaces.IUploadCallBack
import ai.amani.sdk.modules.document_capture.camera.BitmapUtils
import ai.amani.sdk.service.upload.ErrorConstants
import ai.amani.sdk.service.upload.HitUploadApi
import ai.amani.sdk.service.v2.upload.HitUploadApiV2
import android.app.Activity
import android.os.Looper
import java.io.File
import okhttp3.MultipartBody
import datamanager.v2.model.upload.request.ReqUploadV2

class UploadSelfieFromPoseEstimation {

    /**
     * Must be non-null before startUpload runs, since it is dereferenced with !! on failure paths
     * and handed to the upload clients.
     */
    var iUploadCallBack: IUploadCallBack? = null

    fun UploadSelfie(activity: Activity,docType: String){
        startUpload(activity,docType)
    }

    fun startUpload(activity: Activity,documentTypeRequest:String) {
        val list = ArrayList<MultipartBody.Part>()
        val base64selfie = arrayOfNulls<String>(1)
        val parts = arrayOfNulls<MultipartBody.Part>(1)
        val versionSelfie = SessionManager.getVersion(documentTypeRequest)
        if(versionSelfie == null){
            iUploadCallBack!!.cb(false)
            return
        }
        val hitUploadApi = HitUploadApi()
        val hitUploadApiV2 = HitUploadApiV2()

        var file = File(activity.filesDir, "SELFIE_IMAGE.jpg")
        if(!file.exists()){
            iUploadCallBack!!.cb(false)
            return
        }

            // The thread gets its own Looper so the upload calls run with one. Looper.loop blocks
            // this thread until the looper quits, so the line after it runs only after that.
            val thread = Thread {
                Looper.prepare()
                base64selfie[0] = BitmapUtils.convertFileToBase64(File(activity.filesDir, "SELFIE_IMAGE.jpg"))

                if(base64selfie[0]==null){
                    iUploadCallBack!!.cb(false)
                    return@Thread

                }
                try {
                    // The file is deleted after encoding, so a repeat call finds no file and
                    // reports false at the exists check.
                    BitmapUtils.deleteImageFile(file.absolutePath)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                if(Amani.VERSION.version==AmaniVersion.V1.version){
                    val selfie_parts =
                        MultipartBody.Part.createFormData("files[]", "data:image/jpeg;base64," + base64selfie[0])
                    parts[0] = selfie_parts
                    list.add(selfie_parts)
                    hitUploadApi.iUploadCallBack = iUploadCallBack
                    hitUploadApi.UploadFunction(activity, list, versionSelfie)
                }else if(Amani.VERSION.version==AmaniVersion.V2.version){
                    val reqUpload = ReqUploadV2().apply {
                        documentType = documentTypeRequest
                        this.pages = listOf("data:image/jpeg;base64," + base64selfie[0])
                        profile = SessionManager.getCustomerIdV2()
                    }

                    hitUploadApiV2.requestUpload(iUploadCallBack!!,reqUpload,activity)
                }

                Looper.loop()
                Looper.myLooper()!!.quitSafely()

            }

            // Runs before thread.start, so the V1 call receives versionSelfie with documentId
            // already set to "SE".
            versionSelfie.documentId = "SE"

            thread.start()

    }


}
