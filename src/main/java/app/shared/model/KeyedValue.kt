/*
 * Describes an entry that pairs a String key with a nullable value of any type.
 */
package app.shared.model

interface KeyedValue {

    val key: String

    val value: Any?
}
