/*
 * Wraps a Java Class and both compares and hashes by it, so two references to the same class are
 * equal. toString notes that Kotlin reflection is unavailable.
 */
package app.util.core

class ClassReference(private val jClass: Class<*>) : ClassProvider {
    override fun getJavaClass(): Class<*> = jClass

    override fun equals(other: Any?): Boolean =
        other is ClassReference &&
                this.jClass == other.jClass

    override fun hashCode(): Int {
        return jClass.hashCode()
    }

    override fun toString(): String = "$jClass (Kotlin reflection is not available)"
}
