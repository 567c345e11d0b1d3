/*
 * A Serializable model filled by Gson through reflection; the private setters leave it read-only
 * to Kotlin code.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AnnouncementButton : Serializable {
  @SerializedName("text")
  var text: String? = null
    private set

  @SerializedName("destination")
  var destination: String? = null
    private set

  /**
   * A key absent from the JSON leaves its property null, so callers must handle a missing
   * actionType or destination.
   */
  @SerializedName("actionType")
  var actionType: String? = null
    private set
}
