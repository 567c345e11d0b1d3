/*
 * Document review states, each exposing a status string that matches its constant name.
 */
package com.lorvonix.domain.model

enum class ApplicationDocumentStatusType(val status: String) {
    APPROVED("APPROVED"),
    REJECTED("REJECTED"),
    PENDING("PENDING"),
    NOT_UPLOADED("NOT_UPLOADED");

    companion object

}
