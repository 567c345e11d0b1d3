package app.security

import android.content.Context
import android.util.Base64
import app.crashlog.ErrorReporting
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.Collections

/**
 * Encrypts strings to Base64 text and back; both directions pass the same associatedData bytes.
 */
class EncryptedStore(private val context: Context, associatedData: String) {

    init {
        i8.a_2.a()
    }

    /**
     * Encoded with Kotlin's default charset, UTF-8.
     */
    private val associatedData: ByteArray = associatedData.toByteArray()

    /**
     * Cached after the first successful build; stays null after a failure, so the next call tries
     * again.
     */
    private var aead: h8.a_2? = null

    fun encrypt2(value: String): String? {
        // Returns null instead of throwing when no primitive can be built; callers must handle
        // null.
        val aead = getAead() ?: return null
        return try {
            val encryptedValue = aead.a(value.toByteArray(), associatedData)
            Base64.encodeToString(encryptedValue, Base64.DEFAULT)
        } catch (e: Exception) {
            ErrorReporting.report(e)
            null
        }
    }

    fun decrypt2(value: String?): String? {
        // Null or empty input returns null without building the primitive.
        if (!value.isNullOrEmpty()) {
            val aead = getAead() ?: return null
            try {
                val encryptedValue = Base64.decode(value, Base64.DEFAULT)
                // Bytes are decoded as UTF-8, matching encrypt2. Bad Base64 or a failed decrypt is
                // reported and yields null.
                return String(aead.b(encryptedValue, associatedData))
            } catch (e: Exception) {
                ErrorReporting.report(e)
                return null
            }
        }
        return null
    }

    fun getAead(): h8.a_2? {
        // Instantiate (if necessary) and return the primitive
        return try {
            if (aead == null) {
                val keysetHandle = buildKeysetHandle()
                aead = keysetHandle.a() as h8.a_2
            }
            aead
        } catch (e: Exception) {
            null
        }
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    fun buildKeysetHandle(): h8.h {
        // Build the keyset handle protected by the Android keystore master key
        m8.a_2.a_3().also {
            it.a = null
            it.b = null
            it.c = null
            it.d = null
            it.e_3 = null
            it.a = context?.let { c -> m8.f(c) }
                ?: throw IllegalArgumentException("need an Android context")
            it.b = m8.g(context)
            it.c = "android-keystore://example_driver_master_key"
            val templates = synchronized(h8.p_2::class.java) { Collections.unmodifiableMap(h8.p_2.f) }
            // A missing template throws, which getAead turns into null.
            it.e_3 = templates["AES128_GCM"] as h8.g?
                ?: throw GeneralSecurityException("cannot find key template: AES128_GCM")
            return it.a().a()
        }
    }
}
