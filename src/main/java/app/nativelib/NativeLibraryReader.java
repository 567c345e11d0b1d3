/*
 * Parses one JSON object into a NativeLibraryInfo. The string fields libraryName, arch and buildId
 * are required, and every other key is skipped. Absent fields are reported together in one
 * IllegalStateException. The two static helpers, for hash combining and OID string concatenation,
 * stand alone.
 */
package app.nativelib;

import app.buildinfo.NativeLibraryInfo;
import app.process.ProcessHelper;

import android.util.JsonReader;

import java.io.IOException;
import java.util.List;

import org.spongycastle.asn1.ASN1ObjectIdentifier;

public final class NativeLibraryReader implements ImageAnalyzer2.JsonReaderAdapter {
    /**
     * Adds the seed to the list's hash and multiplies, with int overflow wrapping; for example,
     * hash 10, seed 3 and multiplier 31 give 403.
     */
    public static int combineHash(List list, int seed, int multiplier) {
        return (list.hashCode() + seed) * multiplier;
    }

    /**
     * The OID is appended through String.valueOf, so its toString text sits between the fragment
     * and the suffix.
     */
    public static String concatOid(String fragment, ASN1ObjectIdentifier oid, String suffix) {
        return new StringBuilder(fragment).append(oid).append(suffix).toString();
    }

    /**
     * Consumes exactly one object. A repeated key overwrites the earlier value, and a non-string
     * value for any of the three known keys makes nextString throw.
     */
    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        jsonReader.beginObject();
        String libraryName = null;
        String arch = null;
        String buildId = null;
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // Forces a NullPointerException on a null key before the string switch.
            nextName.getClass();
            switch (nextName) {
                case "libraryName":
                    libraryName = jsonReader.nextString();
                    if (libraryName == null) {
                        throw new NullPointerException("Null libraryName");
                    }
                    break;
                case "arch":
                    arch = jsonReader.nextString();
                    if (arch == null) {
                        throw new NullPointerException("Null arch");
                    }
                    break;
                case "buildId":
                    buildId = jsonReader.nextString();
                    if (buildId == null) {
                        throw new NullPointerException("Null buildId");
                    }
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
        // NativeLibraryInfo takes arch first, which differs from the order the keys are checked
        // in.
        if (arch != null && libraryName != null && buildId != null) {
            return new NativeLibraryInfo(arch, libraryName, buildId);
        }
        // Each absent field adds its name with a leading space; for example, JSON holding only
        // libraryName yields " arch buildId", which is combined with the "Missing required
        // properties:" prefix.
        StringBuilder missing = new StringBuilder();
        if (arch == null) {
            missing.append(" arch");
        }
        if (libraryName == null) {
            missing.append(" libraryName");
        }
        if (buildId == null) {
            missing.append(" buildId");
        }
        throw new IllegalStateException(ProcessHelper.build(missing, "Missing required properties:"));
    }
}
