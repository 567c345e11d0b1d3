/*
 * Encrypts and decrypts strings with a Tink AEAD whose AES128-GCM keyset lives in shared
 * preferences, wrapped by an Android keystore master key. The AEAD is built on first use and then
 * cached. encrypt2 yields Base64 text and decrypt2 reverses it, and both bind the ciphertext to
 * this store's associated data. Failures are reported to ErrorReporting and come back as null
 * instead of exceptions.
 */
package app.security

import android.content.Context
import android.util.Base64
import app.crashlog.ErrorReporting
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplate
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.google.crypto.tink.integration.android.AndroidKeysetManager
import java.io.IOException
import java.security.GeneralSecurityException
import java.util.Collections

class EncryptedStore(private val context: Context, associatedData: String) {

    init {
        // Registers the AEAD key types that getPrimitive later looks up.
        AeadConfig.register()
    }

    /**
     * Decryption succeeds only with the same associated data that was used to encrypt, so stores
     * built with different strings cannot read each other's values.
     */
    private val associatedData: ByteArray = associatedData.toByteArray()

    private var aead: Aead? = null

    fun encrypt2(value: String): String? {
        val aead = getAead() ?: return null
        return try {
            val encryptedValue = aead.encrypt(value.toByteArray(), associatedData)
            Base64.encodeToString(encryptedValue, Base64.DEFAULT)
        } catch (e: Exception) {
            ErrorReporting.reporter.recordException(e)
            null
        }
    }

    /**
     * Null or empty input returns null without building the keyset. Malformed Base64 or altered
     * ciphertext throws inside the try, is reported, and also gives null.
     */
    fun decrypt2(value: String?): String? {
        if (!value.isNullOrEmpty()) {
            val aead = getAead() ?: return null
            try {
                val encryptedValue = Base64.decode(value, Base64.DEFAULT)
                return String(aead.decrypt(encryptedValue, associatedData))
            } catch (e: Exception) {
                ErrorReporting.reporter.recordException(e)
                return null
            }
        }
        return null
    }

    fun getAead(): Aead? {
        // Instantiate (if necessary) and return the primitive
        return try {
            // If building fails, aead stays null, so the next call tries again.
            if (aead == null) {
                val keysetHandle = buildKeysetHandle()
                aead = keysetHandle.getPrimitive(Aead::class.java)
            }
            aead
        } catch (e: Exception) {
            ErrorReporting.reporter.recordException(e)
            null
        }
    }

    @Throws(IOException::class, GeneralSecurityException::class)
    fun buildKeysetHandle(): KeysetHandle {
        // Build the keyset handle protected by the Android keystore master key
        AndroidKeysetManager.Builder().also {
            requireNotNull(context) { "need an Android context" }
            // The keyset is kept in the app's shared preferences, encrypted by the keystore master key.
            it.withSharedPref(context, "example_driver_keyset", "example_driver_keyset_prefs")
            it.withMasterKeyUri("android-keystore://example_driver_master_key")
            val template: KeyTemplate = KeyTemplates.get("AES128_GCM")
            it.withKeyTemplate(template)
            return it.build().keysetHandle
        }
    }
}
