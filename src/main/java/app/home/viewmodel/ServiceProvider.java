/*
 * One Function0 class serves four unrelated jobs chosen by $t, and $t also decides what type
 * this$0 is cast to. With 0 it calls a Function1 with false. With 1 it builds an OkHttpClient from
 * a NetworkModule. With 2 it counts the pager items of a HomeDynamicToolbarUiModel held in a
 * ValueState. Any other value builds a RouteRequest from an SytaViaFragment's route cache. A $t
 * that does not match the target's type fails with ClassCastException.
 */
package app.home.viewmodel;

import com.lorvonix.domain.model.uimodel.HomeDynamicToolbarUiModel;

import http.NetworkInterceptors;
import network2.ProceedInterceptor;
import network.NetworkModule;
import app.sytavia.SytaViaFragment;
import widget.map.RouteProcessor;
import state.ValueState;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class ServiceProvider implements Function0 {
    public final int $t;
    public final Object this$0;

    public ServiceProvider(Object target, int $t) {
        this.$t = $t;
        this.this$0 = target;
    }

    @Override
    public final Object invoke() {
        switch (this.$t) {
            case 0:
                ((Function1) this.this$0).invoke(false);
                return Unit.INSTANCE;
            case 1:
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                Dispatcher dispatcher = new Dispatcher();
                // A limit of one request means the client runs one call at a time, and further
                // calls wait in the dispatcher's queue.
                dispatcher.setMaxRequests(1);
                NetworkModule networkModule = (NetworkModule) this.this$0;
                // OkHttp runs application interceptors in the order they are added, so the order
                // here is: module interceptor, auth, default, then ProceedInterceptor and logging.
                OkHttpClient.Builder withInterceptors = builder.dispatcher(dispatcher).addInterceptor((Interceptor) networkModule.lazyInterceptor.getValue()).addInterceptor((Interceptor) NetworkInterceptors.lazyAuthInterceptor.getValue()).addInterceptor(networkModule.defaultInterceptor);
                // The module's context is only null-checked here and is not passed to the client.
                Intrinsics.checkNotNullParameter(networkModule.contextProvider.context, "context");
                // Connect and read timeouts are both 15 seconds.
                return withInterceptors.addInterceptor(new ProceedInterceptor()).addInterceptor((HttpLoggingInterceptor) NetworkInterceptors.lazyLoggingInterceptor.getValue()).connectTimeout(15L, TimeUnit.SECONDS).readTimeout(15L, TimeUnit.SECONDS).build();
            case 2:
                // The item count is returned boxed as an Integer.
                return ((HomeDynamicToolbarUiModel) ((ValueState) this.this$0).getValue()).getPagerUiModel().items.size();
            default:
                return new RouteProcessor.RouteRequest(((SytaViaFragment) this.this$0).getRouteCache());
        }
    }
}
