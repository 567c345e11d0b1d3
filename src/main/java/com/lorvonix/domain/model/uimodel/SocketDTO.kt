/*
 * Plain holder of socket connection settings, covering the endpoint, the allowed transports, the
 * transport upgrade limits and a retry delay.
 */
package com.lorvonix.domain.model.uimodel

import com.lorvonix.data.model.entity.SocketTransportType

class SocketDTO(
    val url: String,
    val transports: List<SocketTransportType>,
    val version: String,
    val allowUpgrade: Boolean,
    val upgradeThreshold: Int,
    val upgradeErrorLimit: Int,
    val retryDelay: Long
)
