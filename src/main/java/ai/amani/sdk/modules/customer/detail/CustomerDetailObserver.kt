/*
 * Receives the mapped customer detail, or null with the error on failure.
 */
package ai.amani.sdk.modules.customer.detail

import ai.amani.sdk.model.customer.CustomerDetailResult

interface CustomerDetailObserver {
    fun result(result: CustomerDetailResult?, error: Throwable? = null)
}
