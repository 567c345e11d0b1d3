/*
 * Campaign call action kinds, each exposing a string type identical to its name.
 */
package com.lorvonix.domain.model

enum class CampaignCallActionType(val type: String) {
    URL("URL"),
    SCREEN("SCREEN"),
    MAP("MAP"),
    APPLY("APPLY");

    companion object
}
