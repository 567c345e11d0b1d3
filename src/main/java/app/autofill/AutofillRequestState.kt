/*
 * Defines equality so that any two AutofillRequestState instances compare equal, since the class
 * holds no state to compare.
 */
package app.autofill

class AutofillRequestState {
  override fun hashCode(): Int {
    // Hashing is not supported.
    throw NullPointerException()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AutofillRequestState) return false

    return true
  }
}
