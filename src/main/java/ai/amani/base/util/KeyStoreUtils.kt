package ai.amani.base.util

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.KeyStore
import java.security.cert.CertStore
import java.security.cert.Certificate
import java.security.cert.CollectionCertStoreParameters
import java.security.cert.X509Certificate

/**
 * Keeps the CSCA certificates used to verify NFC chips in a key store file in a given folder.
 */
class KeyStoreUtils {

    /**
     * Keys each X.509 certificate by its subject and serial number; other certificate types are
     * left out. Returns null when no certificate is left.
     */
    fun toMap(certificates: List<Certificate>): Map<String, X509Certificate>? {
        val map = LinkedHashMap<String, X509Certificate>()
        for (certificate in certificates) {
            if (certificate is X509Certificate) {
                map[certificate.subjectX500Principal.name + "-" + certificate.serialNumber.toString(16)] = certificate
            }
        }
        return if (map.isEmpty()) null else map
    }

    /**
     * Writes the certificates as trusted entries of a new key store file in the folder, replacing
     * any earlier one.
     */
    fun toKeyStoreFile(certificates: Map<String, X509Certificate>, folder: File) {
        val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
        keyStore.load(null, null)
        for ((alias, certificate) in certificates) {
            keyStore.setCertificateEntry(alias, certificate)
        }
        FileOutputStream(File(folder, KEYSTORE_FILE_NAME)).use { output ->
            keyStore.store(output, PASSWORD)
        }
    }

    /**
     * Reads the key store file from the folder, or returns null when there is none or it cannot be
     * read.
     */
    fun readKeystoreFromFile(folder: File): KeyStore? {
        val file = File(folder, KEYSTORE_FILE_NAME)
        if (!file.exists()) return null
        return try {
            val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
            FileInputStream(file).use { input -> keyStore.load(input, PASSWORD) }
            keyStore
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * A cert store holding every certificate of the key store.
     */
    fun toCertStore(keyStore: KeyStore): CertStore {
        val certificates = ArrayList<Certificate>()
        for (alias in keyStore.aliases()) {
            keyStore.getCertificate(alias)?.let { certificates.add(it) }
        }
        return CertStore.getInstance("Collection", CollectionCertStoreParameters(certificates))
    }

    companion object {
        private const val KEYSTORE_FILE_NAME = "csca.ks"
        private val PASSWORD = CharArray(0)
    }
}
