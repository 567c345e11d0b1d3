/*
 * Declares four methods for clearing cached NFC, ID, selfie and signature data.
 */
package ai.amani.base.util;

public interface ICache {
    void clearNFCCache();
    void clearIDCache();
    void clearSelfieCache();
    void clearSignatureCache();
}
