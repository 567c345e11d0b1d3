// Stand-in for jmrtd (not served in any version): a CSCA master list (CMS SignedData holding a SET OF certificates), parsed with bouncycastle.
package org.jmrtd.cert;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.ASN1TaggedObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * ContentInfo { contentType, [0] SignedData { version, digestAlgorithms, encapContentInfo { eContentType,
 * [0] OCTET STRING CscaMasterList { version, certList SET OF Certificate } }, ... } }: the certificates
 * are those of certList. Input that is not such a structure throws IllegalArgumentException.
 */
public class CSCAMasterList {
    private final List<Certificate> certificates;

    public CSCAMasterList(byte[] encoded) {
        this.certificates = Collections.unmodifiableList(parse(encoded));
    }

    public CSCAMasterList(InputStream input) throws IOException {
        this(readAll(input));
    }

    public List<Certificate> getCertificates() {
        return certificates;
    }

    private static List<Certificate> parse(byte[] encoded) {
        try {
            ASN1Sequence contentInfo = ASN1Sequence.getInstance(encoded);
            ASN1Sequence signedData = ASN1Sequence.getInstance(
                    ASN1TaggedObject.getInstance(contentInfo.getObjectAt(1)).getExplicitBaseObject());
            ASN1Sequence encapContentInfo = ASN1Sequence.getInstance(signedData.getObjectAt(2));
            ASN1OctetString content = ASN1OctetString.getInstance(
                    ASN1TaggedObject.getInstance(encapContentInfo.getObjectAt(1)).getExplicitBaseObject());
            ASN1Sequence masterList = ASN1Sequence.getInstance(content.getOctets());
            ASN1Set certList = ASN1Set.getInstance(masterList.getObjectAt(1));
            CertificateFactory factory = CertificateFactory.getInstance("X.509");
            List<Certificate> result = new ArrayList<>(certList.size());
            for (ASN1Encodable entry : certList) {
                byte[] der = entry.toASN1Primitive().getEncoded(ASN1Encoding.DER);
                result.add(factory.generateCertificate(new ByteArrayInputStream(der)));
            }
            return result;
        } catch (IOException | CertificateException | RuntimeException e) {
            throw new IllegalArgumentException("Not a CSCA master list", e);
        }
    }

    private static byte[] readAll(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = input.read(buffer)) != -1) {
            output.write(buffer, 0, count);
        }
        return output.toByteArray();
    }
}
