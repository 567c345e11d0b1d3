/*
 * Holds one default-configured Gson instance and two hand-built ParameterizedType implementations
 * that give Gson generic types without a TypeToken.
 */
package com.lorvonix.data.gson

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.newrelic.agent.android.instrumentation.Instrumented

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

@Instrumented
object GsonProvider {
  @JvmField
  val gson: Gson = GsonBuilder().create()

  /**
   * Always describes List<Object>, and T is ignored, so Gson parses the elements into its generic
   * maps, lists, strings, numbers and booleans.
   */
  class GenericListType<T> : ParameterizedType {
    override fun getActualTypeArguments(): Array<Type> = arrayOf(Any::class.java)

    override fun getOwnerType(): Type? = null

    override fun getRawType() = MutableList::class.java
  }

  /**
   * Reports rawType as both the raw type and its only type argument; for Foo it reads as Foo<Foo>.
   */
  class GenericObjectType<T>(@JvmField val rawType: Class<T>) : ParameterizedType {
    override fun getActualTypeArguments(): Array<Type> = arrayOf(rawType)

    override fun getOwnerType(): Type? = null

    override fun getRawType(): Type = rawType
  }
}
