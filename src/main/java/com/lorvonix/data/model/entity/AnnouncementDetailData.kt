/*
 * A read-only Gson model for announcement content; Gson fills the fields by reflection, and any
 * key absent from the JSON leaves its property null.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

class AnnouncementDetailData {
  @SerializedName("id")
  var id: String? = null
    private set

  @SerializedName("title")
  var title: String? = null
    private set

  @SerializedName("text")
  var text: String? = null
    private set

  @SerializedName("imageUrl")
  var imageUrl: String? = null
    private set

  /**
   * This is a nullable Boolean, so callers must treat an absent value apart from false.
   */
  @SerializedName("alwaysShow")
  var alwaysShow: Boolean? = null
    private set

  @SerializedName("createdAt")
  var createdAt: Long? = null
    private set

  @SerializedName("buttons")
  var buttons: List<AnnouncementButton>? = null
    private set
}
