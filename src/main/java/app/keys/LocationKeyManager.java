/*
 * Reads the encrypted "LocationJarvis" entry and decrypts it with the root key. If rootKeyUtil is
 * null or the entry is empty, it logs why and returns an empty string.
 */
package app.keys;

import crypto.RootKeyUtil;

import graphics.shape.CipherUtil;

import logging.LogUtil;

import storage.SecureStorage;

public final class LocationKeyManager {
    public SecureStorage backupStore;
    public SecureStorage cacheStore;
    public SecureStorage fallbackStore;
    public SecureStorage keyStorage;
    public RootKeyUtil rootKeyUtil;

    public final String decodeLocationKey() {
        String result;
        String message;
        RootKeyUtil util = this.rootKeyUtil;
        if (util == null) {
            message = "rootKeyUtil is null";
        } else {
            if (!this.keyStorage.read("LocationJarvis").isEmpty()) {
                // clone hands CipherUtil a copy, so the shared rootKey array cannot be changed
                // through the decrypt call.
                result = CipherUtil.decrypt(this.keyStorage.read("LocationJarvis"), (byte[]) util.rootKey.clone());
                return result;
            }
            message = "workKey is null";
        }
        // On failure callers get an empty string, not null.
        result = "";
        LogUtil.error("RootKey", message);
        return result;
    }
}
