package app.errors2

/**
 * Error information from a gRPC backend error.
 */
public data class GrpcBackendErrorInfo(
    val errorCode: String,
    val userReadableMessage: String,
)
