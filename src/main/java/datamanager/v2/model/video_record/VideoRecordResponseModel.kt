/*
 * Gson-mapped video record reply with string IDs, a file, a video type and Int created and updated
 * timestamps.
 */
package datamanager.v2.model.video_record

import com.google.gson.annotations.SerializedName

data class VideoRecordResponseModel(
    @SerializedName(value = "created_at") val createdAt: Int,
    @SerializedName(value = "document") val document: Any,
    @SerializedName(value = "file") val file: String,
    @SerializedName(value = "id") val id: String,
    @SerializedName(value = "profile") val profile: String,
    @SerializedName(value = "updated_at") val updatedAt: Int,
    @SerializedName(value = "user") val user: String,
    @SerializedName(value = "video_type") val videoType: String,
)
