package com.lorvonix.data.model.entity

import annotations.FieldAlias

/**
 * Data class, so equality compares every field. mainContent nests a PosActivationMainContentData
 * and can be null.
 */
data class PosActivationPageApplicationCompletedData(
    @FieldAlias("pageTitle") val pageTitle: String?,
    @FieldAlias("title") val title: String?,
    @FieldAlias("mainContent") val mainContent: PosActivationMainContentData?,
    @FieldAlias("info") val info: String?,
    @FieldAlias("downloadButton") val downloadButton: String?,
    @FieldAlias("runButton") val runButton: String?,
)
