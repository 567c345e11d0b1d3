package app.location2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ReceiverUnregistrar implements Function0 {
    public final LocationProviderImpl owner;
    public final LocationProviderImpl.Receivers.ProvidersChangedReceiver target;

    public ReceiverUnregistrar(LocationProviderImpl owner, LocationProviderImpl.Receivers.ProvidersChangedReceiver receiver) {
        this.owner = owner;
        this.target = receiver;
    }

    /**
     * Android throws IllegalArgumentException when the receiver is not registered, so this must
     * run only once per registration.
     */
    @Override
    public final Object invoke() {
        final LocationProviderImpl.Receivers.ProvidersChangedReceiver receiver = this.target;
        this.owner.context.unregisterReceiver(receiver);
        return Unit.INSTANCE;
    }
}
