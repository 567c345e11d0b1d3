/*
 * Uploads the recorded selfie video, read from the session's video path, as a multipart form, and
 * picks the request shape by SDK version. V1 sends recognition and customer IDs through the V1
 * uploader with a "token" auth prefix. V2 sends the current document ID through the V2 uploader
 * with a "Bearer" prefix. When the upload call returns, the local file is deleted, and the result
 * is true only if the response is non-null. Any exception, including HTTP errors and an unknown
 * version, gives false.
 */
package ai.amani.sdk.modules.selfie.pose_estimation.usecase

import ai.amani.base.util.SessionManager
import ai.amani.base.utility.AmaniVersion
import ai.amani.sdk.Amani
import ai.amani.sdk.modules.document_capture.camera.BitmapUtils
import android.util.Log
import datamanager.repomanager.id_video.UploadIDVideoImp
import datamanager.v2.repomanager.video_record.UploadVideoRecordImp
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.HttpException

class UploadVideoRecordUseCase (private val uploadVideoRecordImpV2: UploadVideoRecordImp,
                                private val uploadVideoRecordImpV1: UploadIDVideoImp) {

    suspend operator fun invoke(): Boolean {
        try {
            val file: File = File(SessionManager.getVideoRecordPath())
            val token = SessionManager.getToken()
            // A version matching neither V1 nor V2 throws here, and the generic catch below turns
            // that into false.
            when(Amani.VERSION.version) {
                AmaniVersion.V1.version -> {
                    val recognitionID = SessionManager.getRecognitionID()
                    val requestBody: RequestBody = MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart(
                            "file",
                            file.name,
                            file.asRequestBody("application/octet-stream".toMediaType())
                        )
                        .addFormDataPart("video_type", "1")
                        .addFormDataPart("recognition", recognitionID.toString())
                        .addFormDataPart("customer_id", SessionManager.getCustomerId().toString())
                        .build()

                    // V1 authenticates with a "token " prefix, while V2 uses "Bearer "; both pass
                    // "tr" as the third argument.
                    val responds = uploadVideoRecordImpV1.upload(requestBody as MultipartBody, "token $token", "tr")

                    // Deletion has its own try so that a failed delete cannot turn a completed
                    // upload into a false result.
                    try {
                        BitmapUtils.deleteImageFile(file.absolutePath)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Success means only that the uploader returned a non-null response.
                    return responds != null
                }
                AmaniVersion.V2.version -> {
                    val documentID = SessionManager.getCurrentDocumentID()
                    val requestBody: RequestBody = MultipartBody.Builder()
                        .setType(MultipartBody.FORM)
                        .addFormDataPart(
                            "file",
                            file.name,
                            file.asRequestBody("application/octet-stream".toMediaType())
                        )
                        .addFormDataPart("video_type", "1")
                        .addFormDataPart("document", documentID)
                        .build()

                    val responds = uploadVideoRecordImpV2.upload(requestBody, "Bearer $token", "tr")

                    try {
                        BitmapUtils.deleteImageFile(file.absolutePath)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    return responds != null
                }else -> throw Exception("Wrong Amani Version")
            }
        } catch (e: HttpException) {
            // The HTTP status is only logged; callers see the same false as for any other failure.
            val code = e.code()
            Log.d("TAG", "Video upload result code  $code")
            return false
        } catch (e: Exception) {
            // Every other failure, including the wrong-version exception thrown above, also
            // collapses to false.
            return false
        }
    }
}
