package com.lorvonix.data.model.entity

import annotations.FieldAlias

import java.io.Serializable

/**
 * Every property is a String, so the whole object supports Java serialization.
 */
class AnnouncementButton : Serializable {
  @FieldAlias("text")
  var text: String? = null
    private set

  @FieldAlias("destination")
  var destination: String? = null
    private set

  @FieldAlias("actionType")
  var actionType: String? = null
    private set
}
