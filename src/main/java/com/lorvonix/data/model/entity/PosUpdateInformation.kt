package com.lorvonix.data.model.entity

import H9.b_2

/**
 * Every field may be null, isForced included. updateUrl carries the annotation string "url".
 */
data class PosUpdateInformation(
    @b_2("url")
    val updateUrl: String? = null,
    @b_2("isForced")
    val isForced: Boolean? = null,
    @b_2("posVersion")
    val posVersion: Long? = null
)
