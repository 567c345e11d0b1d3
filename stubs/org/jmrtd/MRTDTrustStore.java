// Stand-in for jmrtd (not served in any version): keeps the CSCA certificate stores a passport chip is checked against.
package org.jmrtd;

import java.security.cert.CertStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MRTDTrustStore {
    private final List<CertStore> cscaStores = new ArrayList<>();

    public MRTDTrustStore() {
    }

    public void addAsCSCACertStore(CertStore certStore) {
        cscaStores.add(certStore);
    }

    /** The stores added, in order. */
    public List<CertStore> getCSCAStores() {
        return Collections.unmodifiableList(cscaStores);
    }
}
