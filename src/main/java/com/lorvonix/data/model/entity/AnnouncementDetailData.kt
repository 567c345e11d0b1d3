package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Read-only outside the class. Every field starts null, including alwaysShow, so callers decide
 * how to treat a missing flag.
 */
class AnnouncementDetailData {
  @FieldAlias("id")
  var id: String? = null
    private set

  @FieldAlias("title")
  var title: String? = null
    private set

  @FieldAlias("text")
  var text: String? = null
    private set

  @FieldAlias("imageUrl")
  var imageUrl: String? = null
    private set

  @FieldAlias("alwaysShow")
  var alwaysShow: Boolean? = null
    private set

  @FieldAlias("createdAt")
  var createdAt: Long? = null
    private set

  @FieldAlias("buttons")
  var buttons: List<AnnouncementButton>? = null
    private set
}
