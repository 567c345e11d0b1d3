/*
 * Contract for encrypting and decrypting a string value under a key name.
 */
package app.keys;

public interface EncryptedPreferences {
    String decryptValue(String key, String value);

    String encryptValue(String key, String value);
}
