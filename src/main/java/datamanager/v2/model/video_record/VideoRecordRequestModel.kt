/*
 * Carries a document ID and video type, which Gson writes under snake_case keys.
 */
package datamanager.v2.model.video_record

import com.google.gson.annotations.SerializedName

data class VideoRecordRequestModel(
    @SerializedName(value = "document_id") val documentID: String,
    @SerializedName(value = "video_type") val videoType: String,
)
