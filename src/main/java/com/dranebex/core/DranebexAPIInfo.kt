/*
 * Holds an organisation's id, name and pod name as immutable values.
 */
package com.dranebex.core

data class DranebexAPIInfo(
    val orgId: String,
    val orgName: String,
    val podName: String
)
