/*
 * A BaseException whose title is required and whose description is optional, both passed in.
 */
package com.lorvonix.data.exception

class DeviceChangeDetectedException(
    override val title: String,
    override val description: String?
) : BaseException()
