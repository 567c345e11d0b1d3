package com.dranebex.core.utils.extensions

import android.util.Base64
import org.json.JSONObject

/**
 * Base64-decodes the receiver, converts the bytes to text using Charsets.UTF_8, and wraps that text in JSONObject.
 */
fun String.jsonFromBase64EncodedJsonString(): JSONObject {
    return JSONObject(
        Base64.decode(
            this,
            Base64.NO_PADDING
        ).toString(Charsets.UTF_8)
    )
}
