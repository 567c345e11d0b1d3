package com.dranebex.ui.model

import java.io.Serializable

/**
 * Custom attributes set on the conversation a chat opens (keys are the org's attribute names).
 */
data class KusDescribeAttributes(
    val conversation: HashMap<String, Any>? = null
) : Serializable
