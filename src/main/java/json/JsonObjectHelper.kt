package json

import org.json.JSONException
import org.json.JSONObject

/**
 * A JSONObject (so it goes as-is into socket emits and JSON instrumentation) with typed put helpers
 * for the socket payloads. putInt, putLong and putBoolean-by-value take the value first and the key
 * second; putDouble, putFloat, putString and putBoolean take the key first.
 */
open class JsonObjectHelper : JSONObject {

    constructor() : super()

    @Throws(JSONException::class)
    constructor(json: String) : super(json)

    constructor(map: Map<*, *>) : super(map)

    /**
     * The value under key as text, whatever its JSON type (numbers included).
     */
    @Throws(JSONException::class)
    fun getValue(key: String): String = get(key).toString()

    fun putDouble(key: String, value: Double): JsonObjectHelper = apply { put(key, value) }

    fun putFloat(key: String, value: Float): JsonObjectHelper = apply { put(key, value.toDouble()) }

    fun putString(key: String, value: String?): JsonObjectHelper = apply { put(key, value) }

    fun putBoolean(key: String, value: Boolean): JsonObjectHelper = apply { put(key, value) }

    fun putInt(value: Int, key: String): JsonObjectHelper = apply { put(key, value) }

    fun putLong(value: Long, key: String): JsonObjectHelper = apply { put(key, value) }
}
