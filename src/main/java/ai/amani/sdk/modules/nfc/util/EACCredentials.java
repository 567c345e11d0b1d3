/*
 * Holds a private key together with its certificate chain as one immutable pair.
 */
package ai.amani.sdk.modules.nfc.util;

import java.security.PrivateKey;
import java.security.cert.Certificate;

public final class EACCredentials {
    public final PrivateKey privateKey;
    public final Certificate[] chain;
    /**
     * The chain array is stored as given.
     */
    public EACCredentials(PrivateKey privateKey, Certificate[] chain){
        this.privateKey = privateKey;
        this.chain = chain;
    }

    public final Certificate[] getChain() {
        return chain;
    }

    public final PrivateKey getPrivateKey() {
        return privateKey;
    }
}
