package com.dranebex.core.utils.extensions

import android.util.Base64
import org.json.JSONObject as b_2

/**
 * Base64-decodes the receiver, converts the bytes to text using a_2.b, and wraps that text in b_2.
 */
fun String.jsonFromBase64EncodedJsonString(): b_2 {
    return b_2(
        Base64.decode(
            this,
            Base64.NO_PADDING
        ).toString(Charsets.UTF_8)
    )
}
