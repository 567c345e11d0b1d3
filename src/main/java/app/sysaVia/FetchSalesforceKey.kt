package app.sysaVia

import com.lorvonix.domain.usecase.base.BaseApiUseCase

/**
 * Fetches the Salesforce key from the server.
 *
 */
internal suspend fun SysaViaViewModel.fetchSalesforceKey() =
    BaseApiUseCase.executeApi(
        useCase = getSecretKeyUseCase,
        param = Unit
    )
