/*
 * Zero-argument function chosen by kind: 0 builds a RouteListener over a YandexRoute owner, 1
 * fetches an UnhandledTripUseCase from a SplashViewModel's provider, and any other kind reads a
 * PackedValue from a ValueState owner.
 */
package app.map;

import com.lorvonix.ui.splash.SplashViewModel;

import com.lorvonix.domain.usecase.unhandledtrip.UnhandledTripUseCase;

import kotlin.jvm.functions.Function0;

import runtime.ValueState;

import units.PackedValue;

public final class ServiceProvider implements Function0 {
    public final Object owner;
    public final int kind;

    public ServiceProvider(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new RouteListener((YandexRoute) this.owner);
            case 1:
                return (UnhandledTripUseCase) ((SplashViewModel) this.owner).unhandledTripUseCaseProvider.get();
            default:
                // Copies the packed long into a new PackedValue, so the caller gets a separate
                // instance holding the same value.
                long packedValue = ((PackedValue) ((ValueState) this.owner).getValue()).packed;
                return new PackedValue(packedValue);
        }
    }
}
