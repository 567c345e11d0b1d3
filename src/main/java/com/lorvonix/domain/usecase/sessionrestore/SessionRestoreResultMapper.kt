/*
 * Converts a session-restore API result into a UI-model result. A success with data is mapped by
 * SessionRestoreResponseMapper, which also receives the navigation flag. A success without data
 * becomes an EmptyDataException failure. A failure whose cause is a CancellationException becomes
 * a CollectionCancellationException failure, and every other failure is passed on through
 * asFailure.
 */
package com.lorvonix.domain.usecase.sessionrestore

import com.lorvonix.data.exception.EmptyDataException
import com.lorvonix.domain.exception.CollectionCancellationException
import com.lorvonix.domain.model.uimodel.SessionRestoreUIModel
import result.ApiResult
import result.asFailure
import java.util.concurrent.CancellationException

class SessionRestoreResultMapper constructor(
    private val responseMapper: SessionRestoreResponseMapper,
) {
    /**
     * Only the error's cause is checked, so an error that is itself a CancellationException rather
     * than caused by one falls into the plain failure branch.
     */
    fun mapResult(information: SessionRestoreResultInformation): ApiResult<SessionRestoreUIModel> =
        when (val result = information.result) { is ApiResult.Success -> result.value.let { sessionRestoreData ->
            sessionRestoreData.data?.let {
                ApiResult.Success(
                    responseMapper.mapSessionRestore(
                        SessionRestoreMapperInformation(
                            data = it,
                            navigationOpened = information.navigationOpened,
                        ),
                    ),
                )
            } ?: (EmptyDataException.asFailure())
        }
        is ApiResult.Failure -> result.error.let {
            // A cancellation cause is reported as a collection cancellation
            if (it.cause is CancellationException) {
                CollectionCancellationException().asFailure()
            } else {
                result.asFailure()
            }
        } }
}
