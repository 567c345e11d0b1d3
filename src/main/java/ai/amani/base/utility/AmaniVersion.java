package ai.amani.base.utility;

/**
 * Amani API version the SDK talks to.
 */
public enum AmaniVersion {
    V1("v1"),
    V2("v2");

    private final String version;

    AmaniVersion(String version) {
        this.version = version;
    }

    /**
     * The version's path name ("v1" or "v2").
     */
    public final String getVersion() {
        return this.version;
    }
}
