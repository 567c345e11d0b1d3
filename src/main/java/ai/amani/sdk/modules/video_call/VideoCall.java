/*
 * Keeps one process-wide VideoCall holding a return URL, a language and a geolocation flag, which
 * chained setters change. start reads the session token and the network client's base URL. It
 * builds a call URL carrying those values and the three settings as query parameters, then wraps
 * it in a VIEW intent limited to a single browser package. Settings persist across start calls
 * because every caller shares the same instance.
 */
package ai.amani.sdk.modules.video_call;

import kotlin.Unit;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ai.amani.base.util.SessionManager;

import android.content.Intent;
import android.net.Uri;

import networkmanager.common.network.NetworkManagerClient;

public final class VideoCall implements IVideoCall {
    /**
     * Volatile, so a thread reading it sees an instance fully built by the thread that stored it.
     */
    private static volatile VideoCall mVideoCall;
    public static final Companion Companion = new Companion(null);

    /**
     * These defaults apply until the matching setter is called, and a changed value stays for
     * every later start on the shared instance.
     */
    private String returnURL = "https://vendor.example";
    private String language = "tr";
    private boolean geoLocation = true;

    public static final class Companion {
        /**
         * Because the method is synchronized on the Companion, only one thread at a time checks
         * and creates, so every caller after the first gets the same instance.
         */
        public final synchronized VideoCall sharedInstance() {
            VideoCall videoCallSharedInstance;
            videoCallSharedInstance = VideoCall.mVideoCall;
            if (videoCallSharedInstance == null) {
                synchronized (VideoCall.Companion) {
                    videoCallSharedInstance = new VideoCall();
                    VideoCall.mVideoCall = videoCallSharedInstance;
                    Unit unit = Unit.INSTANCE;
                }
            }
            return videoCallSharedInstance;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    private final Intent generateIntent() {
        String token = SessionManager.getToken();
        Intrinsics.checkNotNullExpressionValue(token, "getToken()");
        String baseUrl = NetworkManagerClient.getInstance().getBaseUrl();
        Intrinsics.checkNotNullExpressionValue(baseUrl, "getInstance().baseUrl");
        Uri data = Uri.parse(generateUrl(token, baseUrl));
        Intent intent = new Intent("android.intent.action.VIEW", data);
        // NEW_TASK lets the intent be started from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Setting a package means the intent resolves only to that app; if it is not installed,
        // startActivity throws ActivityNotFoundException.
        intent.setPackage("com.android.chrome");
        return intent;
    }

    /**
     * The query string has the form
     * tk=<token>&rl=<returnURL>&bu=<baseUrl>&ln=<language>&gl=<geoLocation>. With the defaults,
     * the tail is "&ln=tr&gl=true". Each string value is percent-encoded before it is appended.
     */
    private final String generateUrl(String token, String whiteLabelUrl) {
        String returnURL = this.returnURL;
        String language = this.language;
        boolean geoLocation = this.geoLocation;
        StringBuilder builder = new StringBuilder("https://bclient.vendor.example/call/?tk=");
        builder.append(Uri.encode(token));
        builder.append("&rl=");
        builder.append(Uri.encode(returnURL));
        builder.append("&bu=");
        builder.append(Uri.encode(whiteLabelUrl));
        builder.append("&ln=");
        builder.append(Uri.encode(language));
        builder.append("&gl=");
        // The boolean is appended as the word true or false, which needs no encoding.
        return builder.append(geoLocation).toString();
    }

    public static final synchronized VideoCall sharedInstance() {
        return Companion.sharedInstance();
    }

    @Override // ai.amani.sdk.modules.video_call.IVideoCall
    public VideoCall geoLocation(boolean geoLocation) {
        // Setters change the shared instance and return it, so a chain such as
        // language("en").geoLocation(false).start() applies both values before the URL is built.
        this.geoLocation = geoLocation;
        return this;
    }

    @Override // ai.amani.sdk.modules.video_call.IVideoCall
    public VideoCall language(String language) {
        // A null value throws here, before the field changes, so the previous language stays in
        // place.
        Intrinsics.checkNotNullParameter(language, "language");
        this.language = language;
        return this;
    }

    @Override // ai.amani.sdk.modules.video_call.IVideoCall
    public VideoCall returnURL(String returnURL) {
        Intrinsics.checkNotNullParameter(returnURL, "returnURL");
        this.returnURL = returnURL;
        return this;
    }

    @Override // ai.amani.sdk.modules.video_call.IVideoCall
    public Intent start() {
        // The token and base URL are read anew on every call, so start must come after a token has
        // been stored in the session.
        return generateIntent();
    }
}
