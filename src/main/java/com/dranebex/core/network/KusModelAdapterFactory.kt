package com.dranebex.core.network

import com.google.gson.Gson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Moshi adapters for the SDK's own models (Kotlin classes, which Moshi's reflection refuses without
 * kotlin-reflect): each value is read and written through Gson, by its field names.
 */
internal object KusModelAdapterFactory : JsonAdapter.Factory {

    private val gson = Gson()

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (!Types.getRawType(type).name.startsWith("com.dranebex.")) return null
        return object : JsonAdapter<Any>() {
            override fun fromJson(reader: JsonReader): Any? =
                gson.fromJson(gson.toJsonTree(reader.readJsonValue()), type)

            override fun toJson(writer: JsonWriter, value: Any?) {
                writer.jsonValue(gson.fromJson(gson.toJson(value, type), Any::class.java))
            }
        }.nullSafe()
    }
}
