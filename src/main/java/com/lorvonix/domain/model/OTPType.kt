package com.lorvonix.domain.model

/**
 * Two OTP kinds, told apart only by constant, carrying no data.
 */
enum class OTPType {
    PELNELIN,
    CANDIDATE
}
