/*
 * Describes one legal text by a title, light and dark URLs, and checkbox labels.
 */
package com.lorvonix.domain.model.uimodel

class LegalDTO(
    val title: String,
    val lightUrl: String,
    val darkUrl: String,
    val checkboxes: ArrayList<String>,
)
