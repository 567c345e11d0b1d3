/*
 * Holds an insertion-ordered map whose keys and values are arbitrary objects.
 */
package app.autofill

class AutofillCache {
  val entries: LinkedHashMap<Any, Any?> = LinkedHashMap()
}
