package networkmanager.common.network;

import ai.amani.base.utility.AmaniVersion;

import android.content.Context;

/**
 * Holds the SDK's API base URL and sets up the network stack for it.
 */
public final class NetworkManagerClient {

    private static NetworkManagerClient instance;

    private String baseUrl;

    /**
     * The identity service address set from the outside (a debug setting or a test pointing the SDK
     * at its stand-in). When set, it replaces the address the app passes to Amani.init.
     */
    public static volatile String baseUrlSetting;

    private NetworkManagerClient() {
    }

    public static synchronized NetworkManagerClient getInstance() {
        if (instance == null) {
            instance = new NetworkManagerClient();
        }
        return instance;
    }

    /**
     * Keeps the base URL, then builds the HTTP client for the version, signing with the app key.
     */
    public void init(Context context, String baseUrl, String appKey, AmaniVersion version) {
        this.baseUrl = baseUrlSetting != null ? baseUrlSetting : baseUrl;
        NetworkManager.init(context, appKey, version);
    }

    /**
     * Bio-login talks V1 to the given server.
     */
    public void initBioLogin(Context context, String baseUrl, String appKey) {
        this.baseUrl = baseUrlSetting != null ? baseUrlSetting : baseUrl;
        NetworkManager.initBio(context, this.baseUrl, appKey);
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
