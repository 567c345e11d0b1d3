/*
 * Converts any exception into an ApiResult.Failure. A gRPC StatusException with code UNKNOWN or
 * UNAVAILABLE becomes a RestartStreamException. Any other status becomes a GrpcException that
 * carries the numeric code as a string plus the first BadRequest field violation, when one can be
 * read. Every other exception is wrapped in a BaseException.
 */
package app.errors2

import com.google.rpc.BadRequest
import com.lorvonix.data.exception.BaseException
import com.lorvonix.data.grpc.GrpcException
import com.lorvonix.data.grpc.RestartStreamException
import io.grpc.Status
import io.grpc.StatusException
import io.grpc.protobuf.StatusProto
import result.ApiResult

@Suppress("NestedBlockDepth")
fun Exception.toFailure(): ApiResult.Failure {
  return when (this) {
    is StatusException -> {
      when (status.code) {
        Status.UNKNOWN.code,
        Status.UNAVAILABLE.code,
        -> {
          ApiResult.Failure(RestartStreamException())
        }
        else -> {
          var backendError: GrpcBackendErrorInfo?
          try {
            val statusProto = StatusProto.fromThrowable(this)
            val detailsList = statusProto?.detailsList
            // Only the first BadRequest detail is unpacked, and only its first field violation is
            // kept. An empty violations list makes first() throw, and the catch below turns that
            // into a null backend error.
            backendError =
              detailsList?.find { it.`is`(BadRequest::class.java) }?.let {
                it.unpack(
                  BadRequest::class.java,
                ).fieldViolationsList.map { req ->
                  GrpcBackendErrorInfo(req.field, req.description)
                }
              }?.first()
          } catch (ex: Exception) {
            backendError = null
          }
          // For example, INVALID_ARGUMENT has code value 3, so the code string passed on is "3".
          ApiResult.Failure(GrpcException(status.code.value().toString(), backendError))
        }
      }
    }
    else -> {
      ApiResult.Failure(BaseException(this))
    }
  }
}
