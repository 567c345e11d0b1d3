/*
 * Bundles five unrelated zero-argument callbacks into one Function0: the kind field, fixed at
 * construction, picks the branch that invoke runs, and target is cast to the type that branch
 * expects. A kind paired with the wrong target fails with ClassCastException when invoke runs, not
 * at construction. Kind 0 returns the result of ThreadUtils.isMainThread and the default branch
 * returns a newly built ManagedChannel. The other branches return Unit.
 */
package app.manager;

import android.content.Intent;
import android.net.Uri;

import com.lorvonix.domain.usecase.createstream.CreateStreamUseCase;
import com.lorvonix.ui.splash.SplashActivity;

import io.grpc.ForwardingChannelBuilder;
import io.grpc.ManagedChannel;
import io.grpc.android.AndroidChannelBuilder;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.analytics.EventTracker;

import app.endpoints.EndpointConfig;

import app.extensions.GenericExtensionsKt;

import app.errors2.GrpcProvider;

import app.login.LoginViewModel;

import threading.ThreadUtils;

public final class ScopedInvoker implements Function0 {
    /**
     * Values 0 to 3 select their own cases; any other value, negative ones included, falls through
     * to the channel-building default.
     */
    public final int kind;
    public final Object target;

    public ScopedInvoker(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object target = this.target;
        switch (kind) {
            case 0:
                // Kind 0 expects a BroadcastSender and passes only its context to the thread
                // check.
                return ThreadUtils.isMainThread(((BroadcastSender) target).context);
            case 1:
                SplashActivity activity = (SplashActivity) target;
                activity.getClass();
                // The package URI scheme tells the app-details settings action which app to show,
                // here the running one.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                        Uri.fromParts("package", activity.getPackageName(), null));
                activity.getIntentArrivalHandler().launch(intent);
                return Unit.INSTANCE;
            case 2:
                // ManagedChannel.shutdown is orderly: calls already started may finish, but new
                // calls on this channel are refused.
                Object value = ((CreateStreamUseCase) target).getGrpcProvider().getChatStub().getValue();
                // A null lazy value throws NullPointerException here, before the cast to
                // ManagedChannel.
                Intrinsics.checkNotNullExpressionValue(value, "getValue(...)");
                ((ManagedChannel) value).shutdown();
                return Unit.INSTANCE;
            case 3:
                LoginViewModel viewModel = (LoginViewModel) target;
                // The cancel event is logged before the retry. Null email or password values
                // become empty strings through orEmpty, and TRUE is passed as the third argument.
                EventTracker.Defaults.logEvent(viewModel.getAnalytics(), "LoginApprovedCancelEvent");
                viewModel.login(GenericExtensionsKt.orEmpty(viewModel.getEmailInput().getValue()),
                        GenericExtensionsKt.orEmpty(viewModel.getPasswordInput().getValue()), Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // A null configured URL fails at the check below with NullPointerException, before
                // any parsing.
                Object url = EndpointConfig.INSTANCE.getGrpcUrl().get();
                Intrinsics.checkNotNullExpressionValue(url, "get(...)");
                // Each call builds a new channel to the host and port of the configured gRPC URL (443
                // unless given); an "http://" URL or a bare "host:port" (as GrpcProvider dials it) is plaintext.
                java.net.URI uri = java.net.URI.create(((String) url).contains("://") ? (String) url : "http://" + url);
                // Keepalive pings go out after 10 s idle, and the connection is dropped if a ping
                // gets no reply within 5 s.
                ForwardingChannelBuilder builder = AndroidChannelBuilder.forAddress(uri.getHost(), uri.getPort() != -1 ? uri.getPort() : 443)
                        .context(((GrpcProvider) target).getContext());
                if (!"https".equals(uri.getScheme())) builder.usePlaintext();
                TimeUnit unit = TimeUnit.SECONDS;
                return ((AndroidChannelBuilder) builder.keepAliveTime(10L, unit)).keepAliveTimeout(5L, unit).build();
        }
    }
}
