/*
 * Holds the settings and attachments of a document upload and builds the multipart form body for
 * it. Plain values become text parts, and pages repeat under one name. Each video is streamed from
 * its file path, and the nested nfc, device and location objects go as JSON text. The fields are
 * var, so callers can set them before calling asMultipartBodyPart.
 */
package datamanager.v2.model.upload.request

import annotations.FieldAlias

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

data class ReqUploadV2(
    @FieldAlias("check_mrz")
    var checkMrz: Boolean? = false,
    @FieldAlias("cropped")
    var cropped: Boolean? = true,
    @FieldAlias("type")
    var documentType: String? = "",
    @FieldAlias("location")
    var location: Location? = null,
    @FieldAlias("pages")
    var pages: List<String>? = null,
    @FieldAlias("profile")
    var profile: String? = null,
    @FieldAlias("rotated")
    var rotated: Boolean? = true,
    @FieldAlias("stream")
    var stream: Boolean? = false,
    @FieldAlias("upload_source")
    var uploadSource: Int? = 1,
    @FieldAlias("device_data")
    var deviceData: DeviceData? = null,
    @FieldAlias("nfc")
    var nfcData: NFCData? = null,
    @FieldAlias("videos")
    var videos: ArrayList<Video>? = ArrayList()
) {

    /**
     * Null fields are skipped, so a part appears only when its value is set, and defaults such as
     * cropped=true and upload_source=1 are sent unless set to null.
     */
    fun asMultipartBodyPart(): RequestBody {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        cropped?.let {
            builder.addFormDataPart("cropped", it.toString())
        }
        rotated?.let {
            builder.addFormDataPart("rotated", it.toString())
        }
        documentType?.let {
            builder.addFormDataPart("type", it)
        }
        uploadSource?.let {
            builder.addFormDataPart("upload_source", it.toString())
        }
        checkMrz?.let {
            builder.addFormDataPart("check_mrz", it.toString())
        }
        profile?.let {
            builder.addFormDataPart("profile", it)
        }
        stream?.let {
            builder.addFormDataPart("stream", it.toString())
        }
        // Each page becomes its own part under the same name, so pages=[a,b] yields two pages
        // parts in list order.
        pages?.let {
            it.forEach { page ->
                builder.addFormDataPart("pages", page)
            }
        }
        // OkHttp reads each file only when the body is written, so every video path must still
        // point to a file at send time.
        videos?.let {
            it.forEach { video ->
                builder.addFormDataPart(
                    "videos",
                    video.name,
                    File(video.path).asRequestBody("application/octet-stream".toMediaType())
                )
            }

        }
        nfcData?.let {
            builder.addFormDataPart("nfc", it.toJSON())
        }
        deviceData?.let {
            builder.addFormDataPart("device_data", it.toJSON())
        }

        location?.let {
            builder.addFormDataPart("location", it.toJSON())
        }

        return builder.build()
    }

}
