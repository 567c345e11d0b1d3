/*
 * A configurable BaseException: every argument is optional, the message resource defaults to
 * unknown error, and any cause is passed up to BaseException.
 */
package com.lorvonix.data.exception

import com.lorvonix.R

class ServiceException(
    override val title: String? = null,
    override val description: String? = null,
    override val messageResId: Int = R.string.common_unknown_error,
    cause: Exception? = null,
    override val errorCode: String? = null
) : BaseException(cause)
