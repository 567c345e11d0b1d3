/*
 * Carries page text from JSON: a page title and a section title, a bulleted main-content block, an
 * info line, and labels for the download and run buttons. Any missing key stays null.
 */
package com.lorvonix.data.model.entity

import com.google.gson.annotations.SerializedName

data class PosActivationPageApplicationCompletedData(
    @SerializedName("pageTitle") val pageTitle: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("mainContent") val mainContent: PosActivationMainContentData?,
    @SerializedName("info") val info: String?,
    @SerializedName("downloadButton") val downloadButton: String?,
    @SerializedName("runButton") val runButton: String?,
)
