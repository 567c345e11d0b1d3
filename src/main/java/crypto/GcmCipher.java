/*
 * AES-GCM helpers built on a 12-byte IV and a 128-bit tag. encrypt draws a fresh IV from
 * NonceGenerator and encrypts the UTF-8 bytes through both encryptBytes overloads. It returns the
 * IV and ciphertext, each encoded by ByteEncoder, combined by PayloadFormatter. decrypt instead
 * expects raw IV bytes followed by the ciphertext in one array. Rejected inputs and
 * GeneralSecurityException are logged through GcmLogger and returned as an empty string or empty
 * array.
 */
package crypto;

import encoding.ByteEncoder;

import payload.PayloadFormatter;

import secure.GcmLogger;
import secure.NonceGenerator;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class GcmCipher {

    /**
     * GCM is a counter-based mode, so it needs no padding and the ciphertext body has the
     * plaintext's length.
     */
    private static final String GCM_CIPHER_ALGORITHM = "AES/GCM/NoPadding";
    private static final String ENCRYPTION_ALGORITHM = "AES";
    /**
     * Tag length in bits: 128 bits, so doFinal appends 16 tag bytes when encrypting.
     */
    private static final int TAG_LENGTH = 128;
    private static final String TAG = "GCM";

    /**
     * A 12-byte (96-bit) IV, the length GCM takes directly as its nonce.
     */
    private static final int IV_LENGTH = 12;

    public static String encrypt(String plainText, byte[] key) {

        // plainText 检查
        if (TextUtils.isEmpty(plainText)) {
            GcmLogger.log(TAG, "encrypt 2 content is null");
            return "";
        }

        // Key 检查
        if (key == null) {
            GcmLogger.log(TAG, "encrypt 2 key is null");
            return "";
        }

        // 128 / Byte.SIZE is 16 bytes. Shorter keys stop here. Longer keys pass, and SecretKeySpec
        // keeps all their bytes, so a 20-byte key fails later in cipher.init because AES accepts
        // only 16, 24 or 32.
        if (key.length < (128 / Byte.SIZE)) {
            GcmLogger.log(TAG, "encrypt 2 key lengh is not right");
            return "";
        }

        // A fresh IV on each call matters: reusing a GCM IV under the same key exposes the XOR of
        // the plaintexts and the authentication key.
        byte[] iv = NonceGenerator.nextBytes(IV_LENGTH);

        byte[] enText = encryptBytes(plainText, key, iv);

        // encryptBytes reports every failure as an empty array, so this check is how failure
        // reaches encrypt.
        if (enText == null || enText.length == 0) {
            return "";
        }

        return PayloadFormatter.format(ByteEncoder.encode(iv), ByteEncoder.encode(enText));
    }

    public static byte[] decrypt(byte[] cipherInfo, byte[] key) {

        // 提取 IV
        byte[] iv = new byte[IV_LENGTH];
        // The first 12 bytes are the IV. For example, a 40-byte input gives 28 ciphertext bytes;
        // the last 16 are the tag, so decryption yields 12 plaintext bytes.
        System.arraycopy(cipherInfo, 0, iv, 0, iv.length);

        // 提取 cipher text
        byte[] cipherText = new byte[cipherInfo.length - IV_LENGTH];
        // An input of exactly 12 bytes leaves cipherText empty and is returned as empty below.
        System.arraycopy(cipherInfo, IV_LENGTH, cipherText, 0, cipherInfo.length - IV_LENGTH);

        byte[] plainText = new byte[]{};

        // cipherText 检查
        if (cipherText.length == 0) {
            GcmLogger.log(TAG, "decrypt 6 content length is 0");
            return plainText;
        }

        // key 检查
        if (key.length < (128 / Byte.SIZE)) {
            GcmLogger.log(TAG, "decrypt 6 key length is error");
            return plainText;
        }

        try {
            // Prepare the nonce
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, ENCRYPTION_ALGORITHM);
            Cipher cipher = Cipher.getInstance(GCM_CIPHER_ALGORITHM);
            GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(TAG_LENGTH, iv);
            // doFinal verifies the tag. A changed byte, a wrong key or a wrong IV raises
            // AEADBadTagException, which the catch turns into an empty array.
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, gcmParameterSpec);

            // Decrypt the message
            plainText = cipher.doFinal(cipherText);
            return plainText;
        } catch (GeneralSecurityException e) {
            GcmLogger.log(TAG, "GCM decrypt data exception: " + e.getMessage());
            return new byte[]{};
        }
    }

    private static byte[] encryptBytes(String plainText, byte[] key,
                                       byte[] iv) {
        // Converts the text to UTF-8 and delegates; the byte[] overload repeats the key and IV
        // checks.
        if (TextUtils.isEmpty(plainText)) {
            GcmLogger.log(TAG, "encrypt 5 content is null");
            return new byte[0];
        }

        if (key.length < (128 / Byte.SIZE)) {
            GcmLogger.log(TAG, "encrypt 5 key lengh is not right");
            return new byte[0];
        }

        if (iv.length < IV_LENGTH) {
            GcmLogger.log(TAG, "encrypt 5 iv lengh is not right");
            return new byte[0];
        }

        byte[] plainResult = new byte[0];
        try {
            // Every Java platform must support UTF-8, so the catch exists only because this
            // named-charset overload declares a checked exception.
            plainResult = plainText.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            GcmLogger.log(TAG, "GCM encrypt data error" + e.getMessage());
            return new byte[0];
        }

        return encryptBytes(plainResult, key, iv);
    }

    /**
     * Public overload taking a caller-supplied IV, which must be unique per key. It returns only
     * ciphertext plus tag, without the IV, so the caller has to keep the IV for decryption.
     */
    public static byte[] encryptBytes(byte[] plainText, byte[] key,
                                      byte[] iv) {
        // plainText 检查
        if (plainText == null) {
            GcmLogger.log(TAG, "encrypt 6 content is null");
            return new byte[0];
        }

        if (plainText.length == 0) {
            GcmLogger.log(TAG, "encrypt 6 content length is 0");
            return new byte[0];
        }

        // Key 检查
        if (key == null) {
            GcmLogger.log(TAG, "encrypt 6 key is null");
            return new byte[0];
        }

        if (key.length < (128 / Byte.SIZE)) {
            GcmLogger.log(TAG, "encrypt 6 key length is error");
            return new byte[0];
        }

        // iv 检查
        if (iv.length < IV_LENGTH) {
            GcmLogger.log(TAG, "encrypt 6 iv length is error");
            return new byte[0];
        }

        try {
            // Prepare the nonce
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, ENCRYPTION_ALGORITHM);
            Cipher cipher = Cipher.getInstance(GCM_CIPHER_ALGORITHM);
            GCMParameterSpec gcmParameterSpec = new GCMParameterSpec(TAG_LENGTH, iv);

            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, gcmParameterSpec);

            // Output length is plaintext length plus 16 tag bytes, e.g. 5 bytes in gives 21 bytes
            // out.
            return cipher.doFinal(plainText);
        } catch (GeneralSecurityException e) {
            GcmLogger.log(TAG, "GCM encrypt data error" + e.getMessage());
            return new byte[0];
        }
    }

}
