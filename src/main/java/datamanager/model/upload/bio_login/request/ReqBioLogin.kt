/*
 * Request holding an id and a list of DataBioLogin entries, where comparison adapter defaults to
 * 1, source to 2 and attempt id to null.
 */
package datamanager.model.upload.bio_login.request

import annotations.FieldAlias

data class ReqBioLogin (
    @FieldAlias("comparison_adapter")
    val comparisonAdapter: Int? = 1,

    @FieldAlias("data")
    val data: List<DataBioLogin>?,

    @FieldAlias("id")
    val id: String?,

    @FieldAlias("source")
    val source: Int? = 2,

    @FieldAlias("attempt_id")
    val attemptId: String? = null
)
