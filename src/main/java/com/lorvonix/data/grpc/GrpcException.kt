/*
 * Wraps a gRPC error code, exposed as errorCode, and optional backend error info whose
 * userReadableMessage becomes the description, which is null when the info is absent.
 */
package com.lorvonix.data.grpc

import app.errors2.GrpcBackendErrorInfo

import com.lorvonix.data.exception.BaseException

class GrpcException(
    val grpcErrorCode: String,
    val status: GrpcBackendErrorInfo?
) : BaseException() {
  override val errorCode: String
    get() = grpcErrorCode

  override val description: String?
    get() = status?.userReadableMessage
}
