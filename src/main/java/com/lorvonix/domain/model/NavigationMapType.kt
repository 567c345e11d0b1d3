/*
 * Navigation map choices, each paired with its provider string, GOOGLE or YANDEX.
 */
package com.lorvonix.domain.model

enum class NavigationMapType(val type: String) {
    NAVIGATION_GOOGLE("GOOGLE"),
    NAVIGATION_YANDEX("YANDEX");

    companion object
}
