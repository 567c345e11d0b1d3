/*
 * OkHttp interceptor whose whole result comes from addDeviceToken, which gets the chain, the
 * owner's tokenProvider and null as the third argument.
 */
package app.socket2;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import network.DeviceTokenHeadersKt;
import okhttp3.Interceptor;
import okhttp3.Response;

public final class TracingInterceptor implements Interceptor {
    public final SocketConnection owner;

    public TracingInterceptor(SocketConnection socketConnection) {
        this.owner = socketConnection;
    }

    @Override // okhttp3.Interceptor
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        // Throws if the chain is null, before anything is delegated.
        Intrinsics.checkNotNullParameter(chain, "it");
        return DeviceTokenHeadersKt.addDeviceToken(chain, this.owner.tokenProvider, null);
    }
}
