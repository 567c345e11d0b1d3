package model.code

/**
 * Response code of a soft-POS card transaction: 00 approved, 05 declined, 51 insufficient funds;
 * any other code is kept as it came.
 */
sealed class StatusCode(val code: String) {
    object ErrorCode00 : StatusCode("00")
    object ErrorCode05 : StatusCode("05")
    object ErrorCode51 : StatusCode("51")
    data class UnknownCode(val value: String) : StatusCode(value)
}
