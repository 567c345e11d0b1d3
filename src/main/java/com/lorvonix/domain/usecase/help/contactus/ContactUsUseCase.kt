/*
 * Sends a contact-us message through the remote API and reduces the reply to a Unit result with
 * EmptyResultMapper. perform passes its text straight to execute.
 */
package com.lorvonix.domain.usecase.help.contactus

import app.extensions.orEmpty
import app.remote2.RemoteApi
import result.ApiResult
import com.lorvonix.data.model.request.ContactUsRequest
import com.lorvonix.domain.usecase.base.BaseApiUseCase
import com.lorvonix.domain.usecase.base.EmptyResultMapper

class ContactUsUseCase(private val repository: RemoteApi) : BaseApiUseCase<Unit, String>() {

    companion object {
        const val TAG = "ContactUsUseCase"
    }

    override suspend fun perform(param: String): ApiResult<Unit> =
        execute(issue = param)

    suspend fun execute(issue: String?): ApiResult<Unit> {
        // A null issue goes through orEmpty instead of stopping the call, so a request is still
        // built and sent.
        val request = ContactUsRequest(message = issue.orEmpty())
        val result = repository.contactUs(request = request)
        return EmptyResultMapper.toEmptyResult(result)
    }
}
