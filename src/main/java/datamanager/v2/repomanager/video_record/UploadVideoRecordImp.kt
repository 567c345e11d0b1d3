package datamanager.v2.repomanager.video_record

import datamanager.v2.model.video_record.VideoRecordResponseModel
import networkmanager.common.network.NetworkManager
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Uploads a recorded video to the V2 API. The body is sent as given, with no retry or error
 * mapping: HTTP failures reach the caller as exceptions.
 */
class UploadVideoRecordImp {

    suspend fun upload(formBody: RequestBody, token: String, lang: String): VideoRecordResponseModel? =
        NetworkManager.getApiClientV2().uploadVideoRecord(formBody as MultipartBody, token, lang)
}
