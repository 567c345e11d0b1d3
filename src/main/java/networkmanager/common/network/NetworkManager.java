/*
 * Builds one OkHttp client and one Retrofit instance, kept in static fields, and hands out the API
 * interfaces created from them. init or initBio must run first: createRetrofit captures whatever
 * okHttpClient holds when it first builds, and the cached Retrofit and API clients keep that
 * client afterwards. Once overrideBaseUrl is set, each createRetrofit call builds a fresh Retrofit
 * against that URL.
 */
package networkmanager.common.network;

import ai.amani.base.utility.AmaniVersion;

import android.content.Context;

import com.google.gson.GsonBuilder;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import networkmanager.common.interceptors.BasicHeaderInterceptor;
import networkmanager.common.interceptors.CacheInterceptor;
import networkmanager.common.interceptors.ConnectivityInterceptor;
import networkmanager.common.interceptors.ResponseInterceptor;
import networkmanager.common.interceptors.SignatureHeaderInterceptor;
import networkmanager.common.interceptors.TimeoutInterceptor;
import networkmanager.v1.AmaniAPIV1;
import networkmanager.v2.AmaniAPIV2;

import okhttp3.Cache;
import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetworkManager {

    /**
     * Set only by initBio; once non-null it wins over the client's base URL on every
     * createRetrofit call.
     */
    public static String overrideBaseUrl;
    public static OkHttpClient okHttpClient;
    /**
     * Cached after the first build; calling init again later does not replace the client it holds.
     */
    public static Retrofit retrofit = null;
    public static AmaniAPIV1 apiClient = null;
    public static AmaniAPIV2 apiClientV2 = null;

    public static OkHttpClient.Builder createHttpClientBuilder(Context context, String sharedSecret) {
        // OkHttp negotiates only TLS 1.2 or 1.3 and only the listed suites that the platform also
        // supports.
        ConnectionSpec cencs = new ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
                .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_3)
                .cipherSuites(
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_256_CBC_SHA,
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_RC4_128_SHA,
                        CipherSuite.TLS_ECDHE_RSA_WITH_RC4_128_SHA,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_DHE_DSS_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_256_CBC_SHA
                )
                .build();

        SSLSocketFactory sslSocketFactory = SSLPinningManager.sharedInstance().getSslSocketFactory();
        X509TrustManager trustManager = SSLPinningManager.sharedInstance().getTrustManager();
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
        // Pinning applies only when both objects exist; otherwise the platform's default trust is
        // used.
        if (sslSocketFactory != null && trustManager != null) {
            okHttpClientBuilder.sslSocketFactory(sslSocketFactory, trustManager);
        }
        // 10 * 1024 * 1024 = 10,485,760 bytes of response cache in the app cache directory.
        // Application interceptors run in the order added, so the connectivity check runs first
        // and signing last among these, while ResponseInterceptor runs as a network interceptor.
        okHttpClientBuilder.cache(new Cache(context.getCacheDir(), 10 * 1024 * 1024L))
                            .addInterceptor(new ConnectivityInterceptor(context))
                            .connectionSpecs(Collections.singletonList(cencs))
                            .addInterceptor(new CacheInterceptor())
                            .addInterceptor(new TimeoutInterceptor())
                            .addInterceptor(new BasicHeaderInterceptor())
                            .addInterceptor(new SignatureHeaderInterceptor(sharedSecret))//Signature header
                            .addNetworkInterceptor(new ResponseInterceptor());

        // Connect and read wait up to 10 seconds and write up to 30.
        okHttpClientBuilder.connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS).retryOnConnectionFailure(true);

        return okHttpClientBuilder;
    }

    /**
     * Lazily created once; a base URL override set after the first call does not reach this cached
     * instance.
     */
    public static AmaniAPIV1 getApiClient() {
        if (apiClient == null)
            apiClient = createRetrofit().create(AmaniAPIV1.class);

        return apiClient;
    }

    /**
     * Always builds a new client and overwrites the shared apiClient, so later getApiClient calls
     * return this one.
     */
    public static AmaniAPIV1 getApiClientBioLogin() {
        apiClient = createRetrofit().create(AmaniAPIV1.class);
        return apiClient;
    }


    public static AmaniAPIV2 getApiClientV2() {
        if (apiClientV2 == null)
            apiClientV2 = createRetrofit().create(AmaniAPIV2.class);

        return apiClientV2;
    }

    /**
     * The v1 and v2 branches build the same client with BASIC logging; any other version string
     * leaves okHttpClient unchanged.
     */
    public static void init(Context context, String sharedSecret, AmaniVersion amaniVersion) {
        switch (amaniVersion.getVersion()) {
            case "v1":
                OkHttpClient.Builder amaniClientBuilderV1 = createHttpClientBuilder(context, sharedSecret);

                HttpLoggingInterceptor loggingInterceptorV1 = new HttpLoggingInterceptor();

                loggingInterceptorV1.setLevel(HttpLoggingInterceptor.Level.BASIC);

                amaniClientBuilderV1.addInterceptor(loggingInterceptorV1);

                okHttpClient = amaniClientBuilderV1.build();
                break;
            case "v2":
                OkHttpClient.Builder amaniClientBuilderV2 = createHttpClientBuilder(context, sharedSecret);

                HttpLoggingInterceptor loggingInterceptorV2 = new HttpLoggingInterceptor();;

                loggingInterceptorV2.setLevel(HttpLoggingInterceptor.Level.BASIC);

                amaniClientBuilderV2.addInterceptor(loggingInterceptorV2);

                okHttpClient = amaniClientBuilderV2.build();
                break;
        }
    }

    /**
     * The client is built first and the override is set afterwards; it takes effect at the next
     * createRetrofit call.
     */
    public static void initBio(Context context, String baseUrl, String sharedSecret) {
        NetworkManager.init(context, sharedSecret, AmaniVersion.V1);
        overrideBaseUrl = baseUrl;
    }

    public static Retrofit createRetrofit() {

        // Read on every call, even when the cached or override instance is the one returned.
        String baseUrl = NetworkManagerClient.getInstance().getBaseUrl();
        if (retrofit == null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(baseUrl)
                    .client(okHttpClient)
                    .build();
        }

        // Rebuilds on every call while the override is set, replacing the cached instance.
        if (overrideBaseUrl != null) {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.setLenient();
            retrofit = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(gsonBuilder.create()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .baseUrl(NetworkManager.overrideBaseUrl)
                    .client(okHttpClient)
                    .build();
        }

        return retrofit;
    }
}
