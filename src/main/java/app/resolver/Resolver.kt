package app.resolver

/**
 * Supplies a value when asked. R8 merged several small suppliers into the classes that implement
 * this, and each of them answers under the name its own supplier had: readValue (MrzHelper,
 * ParcelWriter) or resolve (AppUtils). A name an implementer does not answer gives null.
 */
interface Resolver {
    fun readValue(): Any? = null

    fun resolve(): Any? = null
}
