/*
 * Gson-mapped list of application documents, plus a nullable flag read from the isCompletable key.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class ApplicationDocumentListData(
    @SerializedName("documents") val documents: List<ApplicationDocument>?,
    @SerializedName("isCompletable") val isCompletable: Boolean?
)
