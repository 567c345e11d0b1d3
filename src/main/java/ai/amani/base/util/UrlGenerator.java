package ai.amani.base.util;

import common.TextFormatter;

import kotlin.text.StringsKt;

import ai.amani.base.utility.AmaniVersion;

import java.net.URL;

import kotlin.NoWhenBranchMatchedException;

import networkmanager.common.network.NetworkManagerClient;

public final class UrlGenerator {
    public static final UrlGenerator INSTANCE;

    /**
     * A null version is handled exactly like V1. In every branch a null or empty host yields null.
     * Substring checks are case-sensitive.
     */
    public final String generateUrl(AmaniVersion version, String host) {
        String url = null;
        if (version == null) {
            if (host != null && host.length() != 0) {
                // A bare host gets both the scheme and the suffix. A host that already contains
                // /api/v1/ is returned unchanged at the next check, with or without a scheme.
                if (!StringsKt.contains(host, "https://", false) && !StringsKt.contains(host, "/api/v1/", false)) {
                    url = TextFormatter.concat("https://", host, "/api/v1/");
                } else {
                    if (StringsKt.contains(host, "/api/v1/", false)) {
                        return host;
                    }

                    url = (host.concat("/api/v1/"));
                }
            }

            return url;
        } else {
            switch (version) {
                case V1:
                    if (host != null && host.length() != 0) {
                        if (!StringsKt.contains(host, "https://", false) && !StringsKt.contains(host, "/api/v1/", false)) {
                            url = TextFormatter.concat("https://", host, "/api/v1/");
                        } else {
                            if (StringsKt.contains(host, "/api/v1/", false)) {
                                return host;
                            }

                            url = (host.concat("/api/v1/"));
                        }
                    }

                    return url;
                case V2:
                    if (host != null && host.length() != 0) {
                        // In V2 the version path is checked first, so a host that already holds
                        // /api/v2/ is returned as is, whatever its scheme.
                        if (StringsKt.contains(host, "/api/v2/", false)) {
                            return host;
                        }

                        if (!StringsKt.contains(host, "https://", false)) {
                            url = TextFormatter.concat("https://", host, "/api/v2/");
                        } else {
                            if (StringsKt.contains(host, "/api/v2/", false)) {
                                return host;
                            }

                            url = (host.concat("/api/v2/"));
                        }
                    }

                    return url;
                default:
                    throw new NoWhenBranchMatchedException();
            }
        }
    }

    public final String generateSocketURL() {
        final String urlWS = "wss://";
        final String urlWSS = "/socket/";

        try {
            String baseUrl = NetworkManagerClient.getInstance().getBaseUrl();
            final URL url = new URL(baseUrl);
            String authority = url.getAuthority();

            return urlWS + authority + urlWSS;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        UrlGenerator instance = new UrlGenerator();
        INSTANCE = instance;
    }
}
