package com.dranebex.core.models

/**
 * Result of an SDK call: the data on success, the exception on failure, or Loading while the call
 * runs.
 */
sealed class KusResult<out R> {

    data class Success<out T>(val data: T) : KusResult<T>()

    data class Error(val exception: Exception) : KusResult<Nothing>()

    object Loading : KusResult<Nothing>()

    /**
     * The data of a Success, null for Error and Loading.
     */
    @get:JvmName("dataOrNull")
    val dataOrNull: R?
        get() = (this as? Success<R>)?.data

    fun getDataOrNull(): R? = dataOrNull

    override fun toString(): String = when (this) {
        is Success<*> -> "Success[data=$data]"
        is Error -> "Error[exception=$exception]"
        Loading -> "Loading"
    }
}
