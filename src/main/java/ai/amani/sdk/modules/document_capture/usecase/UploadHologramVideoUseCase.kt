/*
 * Uploads the front and back hologram videos recorded during document capture and picks the V1 or
 * V2 endpoint from Amani.VERSION. invoke dispatches to one of the two upload methods. Each method
 * reads paths and identifiers from SessionManager and sends two multipart requests, front first
 * and then back. It then deletes both local files and reports success only by whether the
 * back-side response is non-null. Caught failures from either request become false.
 */
package ai.amani.sdk.modules.document_capture.usecase

import ai.amani.base.util.SessionManager
import ai.amani.base.utility.AmaniVersion
import ai.amani.sdk.Amani
import ai.amani.sdk.modules.document_capture.camera.BitmapUtils

import android.util.Log

import datamanager.model.id_video.IDVideoUploadResponse
import datamanager.repomanager.id_video.UploadIDVideoImp
import datamanager.v2.model.video_record.VideoRecordResponseModel
import datamanager.v2.repomanager.video_record.UploadVideoRecordImp

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.HttpException

/**
 * Both repositories are injected, but each call uses only one of them: uploadV2 uses
 * uploadVideoRecordImp and uploadV1 uses uploadIDVideoImp.
 */
class UploadHologramVideoUseCase(
    private val uploadVideoRecordImp: UploadVideoRecordImp,
    private val uploadIDVideoImp: UploadIDVideoImp
) {

    /**
     * A null front file throws at the !! and is caught, so the back file is then not deleted
     * either; exceptions are printed and never rethrown.
     */
    private fun deleteCapturedFiles(frontSide: File?, backSide: File?) {
        try {
            BitmapUtils.deleteImageFile(frontSide!!.absolutePath)
            BitmapUtils.deleteImageFile(backSide!!.absolutePath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A null VERSION or any version other than V1 and V2 falls to else and returns false without
     * reading the session or making a request.
     */
    suspend operator fun invoke(): Boolean {
        return when (Amani.VERSION?.version) {
            AmaniVersion.V1.version -> {
                uploadV1()
            }

            AmaniVersion.V2.version -> {
                uploadV2()
            }

            else -> {
                false
            }
        }
    }

    private suspend fun uploadV2(): Boolean {
        try {
            // File(path) does not check that the path exists, so a stale or empty session path
            // still produces a File and reaches the request body.
            val frontSideVideoPath: String = SessionManager.getFrontSideVideoPath()
            val backSideVideoPath: String = SessionManager.getBackSideVideoPath()
            val documentID = SessionManager.getCurrentDocumentID()
            val token = SessionManager.getToken()

            // Each V2 request carries the document ID and video_type "3" as form fields, plus the
            // video under "file".
            val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            builder.addFormDataPart("document", documentID)
            builder.addFormDataPart("video_type", "3")

            var response: VideoRecordResponseModel? = null

            var selectedImageFile: File? = null
            try {
                selectedImageFile = File(frontSideVideoPath)
            } catch (e: java.lang.Exception) {
            }
            selectedImageFile?.let { file ->
                try {
                    builder.addFormDataPart(
                        "file",
                        file.name, file.asRequestBody("application/octet-stream".toMediaType())
                    )
                } catch (e: java.lang.Exception) {
                }
            }
            // The front response is discarded; only an exception from this call stops the flow,
            // which also skips the back upload and the file deletion.
            uploadVideoRecordImp.upload(builder.build(), "Bearer $token", "tr")

            val backBuilder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            backBuilder.addFormDataPart("document", documentID)
            backBuilder.addFormDataPart("video_type", "3")

            var selectedImageFileBack: File? = null
            try {
                selectedImageFileBack = File(backSideVideoPath)
            } catch (e: java.lang.Exception) {
            }
            selectedImageFileBack?.let { file ->
                try {
                    // The back file goes in its own request, built apart from the front one.
                    backBuilder.addFormDataPart(
                        "file",
                        file.name, file.asRequestBody("application/octet-stream".toMediaType())
                    )
                } catch (e: java.lang.Exception) {
                }
            }

            // Only this back-side response decides the returned value.
            response =
                uploadVideoRecordImp.upload(backBuilder.build(), "Bearer $token", "tr")
            // Deletion runs only after both uploads returned without throwing; on any caught
            // exception the local video files stay on disk.
            deleteCapturedFiles(selectedImageFile, selectedImageFileBack)

            return response != null
        } catch (e: HttpException) {
            // Failures surfaced as retrofit HttpException are logged with their HTTP status code;
            // every caught case ends at the false below.
            Log.e("VideoUpload", "Video upload is failed due to http exception error code: ${e.code()}")
        } catch (e: Exception) {
            Log.e("VideoUpload", "Video upload is failed due to error: $e")
        }

        return false
    }

    /**
     * Follows the same two-request sequence as uploadV2 against uploadIDVideoImp, but identifies
     * the capture by recognition and customer IDs instead of a document ID. It sends the session
     * token under the "token " scheme rather than "Bearer ".
     */
    private suspend fun uploadV1(): Boolean {
        try {
            val frontSideVideoPath: String = SessionManager.getFrontSideVideoPath()
            val backSideVideoPath: String = SessionManager.getBackSideVideoPath()
            // The session token is held as folderName but is used only in the authorization value.
            val folderName = SessionManager.getToken()

            val builder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            builder.addFormDataPart("recognition", SessionManager.getRecognitionID().toString())
            builder.addFormDataPart("video_type", "3")
            builder.addFormDataPart("customer_id", SessionManager.getCustomerId().toString())

            var response: IDVideoUploadResponse? = null

            var selectedImageFile: File? = null
            try {
                selectedImageFile = File(frontSideVideoPath)
            } catch (e: java.lang.Exception) {
            }

            selectedImageFile?.let { file ->
                try {
                    builder.addFormDataPart(
                        "file",
                        file.name, file.asRequestBody("application/octet-stream".toMediaType())
                    )
                } catch (e: java.lang.Exception) {
                }
            }
            // As in V2, this front response is ignored; a thrown exception skips the back upload
            // and leaves both files undeleted.
            uploadIDVideoImp.upload(builder.build(), "token $folderName", "tr")

            val backBuilder: MultipartBody.Builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            backBuilder.addFormDataPart("recognition", SessionManager.getRecognitionID().toString())
            backBuilder.addFormDataPart("video_type", "3")
            backBuilder.addFormDataPart("customer_id", SessionManager.getCustomerId().toString())

            var selectedImageFileBack: File? = null
            try {
                selectedImageFileBack = File(backSideVideoPath)
            } catch (e: java.lang.Exception) {
            }

            selectedImageFileBack?.let { file ->
                try {
                    backBuilder.addFormDataPart(
                        "file",
                        file.name, file.asRequestBody("application/octet-stream".toMediaType())
                    )
                } catch (e: java.lang.Exception) {
                }
            }

            // Success depends solely on this back-side response being non-null.
            response =
                uploadIDVideoImp.upload(backBuilder.build(), "token $folderName", "tr")
            deleteCapturedFiles(selectedImageFile, selectedImageFileBack)

            return response != null
        } catch (e: HttpException) {
            // Only HTTP failures are logged here; any other exception is caught silently and the
            // method returns false.
            Log.e("VideoUpload", "Video upload result code  ${e.code()}")
        } catch (e: Exception) {
        }

        return false
    }

}
