/*
 * Announcement action kinds, each exposing a string type identical to its constant name.
 */
package com.lorvonix.domain.model

enum class AnnouncementActionType(val type: String) {
    URL("URL"),
    SCREEN("SCREEN"),
    MAP("MAP");

    companion object
}
