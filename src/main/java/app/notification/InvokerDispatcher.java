/*
 * Packs five unrelated zero-argument actions into one Function0. The constructor stores a target
 * object and an id, and invoke switches on the id, casts the target to the type that branch needs
 * and runs the action. A target of the wrong type for its id fails with ClassCastException only
 * when invoke runs. Ids 0 and 2 return a built object, and every other id returns Unit.
 */
package app.notification;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.MutableSharedFlow;

import com.lorvonix.data.gson.GsonProvider;
import com.lorvonix.domain.usecase.updatepushinfo.UpdatePushInfoUseCase;
import dagger.Lazy;

import app.endpoints.EndpointConfig;

import app.sysaVia.SysaViaEvent;
import app.sysaVia.SysaViaViewModel;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.network.auth.NetworkModule;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class InvokerDispatcher implements Function0 {
    public final int id;

    public final Object target;

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.id) {
            case 0:
                // Id 0 resolves the dagger Lazy and returns its UpdatePushInfoUseCase, so a
                // binding of a different type fails at this cast.
                Lazy pushInfoUpdater = (Lazy) this.target;
                return (UpdatePushInfoUseCase) pushInfoUpdater.get();
            case 1:
                ((Function1) this.target).invoke("MonthlySummaryBottomSheet");
                return unit;
            case 2:
                NetworkModule networkModule = (NetworkModule) this.target;
                Retrofit.Builder builder = new Retrofit.Builder();
                // Id 2 builds a Retrofit instance. Its base URL comes from EndpointConfig, its
                // client is the module's okHttpClient value and its JSON converter wraps the
                // shared GsonProvider instance.
                Object apiUrl = EndpointConfig.INSTANCE.getApiUrl().get();
                // A null configured API URL throws here with the text get(...), before Retrofit
                // ever sees it.
                Intrinsics.checkNotNullExpressionValue(apiUrl, "get(...)");
                return builder.baseUrl((String) apiUrl).client((OkHttpClient) networkModule.okHttpClient.getValue()).addConverterFactory(GsonConverterFactory.create(GsonProvider.gson)).build();
            case 3:
                SysaViaViewModel screenViewModel = (SysaViaViewModel) this.target;
                MutableSharedFlow eventFlow = screenViewModel.uiEvents;
                SysaViaEvent.CloseIcon event = SysaViaEvent.CloseIcon.INSTANCE;
                // Calling getClass throws NullPointerException at this point if uiEvents is null.
                eventFlow.getClass();
                // tryEmit does not suspend, so a plain non-coroutine call can emit the close
                // event; its boolean result is discarded.
                eventFlow.tryEmit(event);
                return unit;
            // Every id other than 0 to 3 lands here and opens the system location settings screen
            // from the target Fragment.
            default:
                ((Fragment) this.target).startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return unit;
        }
    }

    public InvokerDispatcher(Object obj, int id) {
        this.id = id;
        this.target = obj;
    }
}
