/*
 * Reports transport upgrade failures. For each Throwable among the arguments, it prints the stack
 * trace, flattens the frames into one comma-separated string, and collects the names of the
 * cookies in the provider socket's cookie jar. It then records a TransportUpgradeError event
 * holding both. Non-Throwable arguments are skipped, so one event is sent per Throwable.
 */
package app.socket;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;
import io.socket.emitter.Emitter;
import okhttp3.Cookie;

public final class UpgradeErrorListener implements Emitter.Listener {

    public final SocketProvider socket;

    public UpgradeErrorListener(SocketProvider socket) {
        this.socket = socket;
    }

    @Override
    public final void call(Object[] args) {

        LogInstrumentation.d("SocketProvider", "upgradeError");


        for (int index = 0; index < args.length; ++index) {
            Object element = args[index];

            if (element instanceof Throwable) {
                Throwable error = (Throwable) element;
                SocketProvider provider;
                String cookieValues;


                error.printStackTrace();

                ArrayList<String> stackLines = new ArrayList<String>();

                // Only the frames are joined, not the message or the cause; two frames give
                // "A.f(A.java:1), B.g(B.java:2)".
                for (StackTraceElement line : error.getStackTrace()) stackLines.add(line.toString());

                String stackTrace = String.join(", ", stackLines);
                Pair stackTracePair = new Pair("stackTrace", stackTrace);

                provider = socket;
                // Only cookie names go into the event; their values are never read. They are copied
                // under the jar's lock, as polling requests save cookies on other threads.
                HashMap<String, Cookie> cookies;
                synchronized (provider.getSocket().cookieJar) {
                    cookies = new HashMap<>(provider.getSocket().cookieJar.cookies);
                }
                // An empty jar maps to null, which later becomes "none", so the cookies key is
                // always present.
                if (cookies.isEmpty()) {
                    cookieValues = null;
                } else {
                    Collection<Cookie> values = cookies.values();
                    ArrayList<String> cookieNames = new ArrayList<String>();
                    // Names follow the HashMap's iteration order, which is not defined.
                    for (Cookie cookie : values) {
                        cookieNames.add(cookie.name());
                    }

                    cookieValues = String.join(", ", cookieNames);
                }

                String cookieString = cookieValues;

                if (cookieString == null) {
                    cookieString = "none";
                }

                Map eventParams = MapsKt.mapOf(new Pair[]{stackTracePair, new Pair("cookies", cookieString)});
                // The event goes through the same provider whose cookie jar was read.
                provider.trackEvent("TransportUpgradeError", eventParams);
            }
        }
    }
}
