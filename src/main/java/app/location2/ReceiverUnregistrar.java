/*
 * Kotlin function object that captures a provider and a broadcast receiver. When invoked, it
 * unregisters that receiver from the provider's context and returns Unit.
 */
package app.location2;

import android.content.BroadcastReceiver;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ReceiverUnregistrar implements Function0 {
    public final LocationProviderImpl owner;
    public final BroadcastReceiver target;

    public ReceiverUnregistrar(LocationProviderImpl owner, BroadcastReceiver receiver) {
        this.owner = owner;
        this.target = receiver;
    }

    @Override
    public final Object invoke() {
        final BroadcastReceiver receiver = this.target;
        // Android throws IllegalArgumentException for a receiver that is not registered, so this
        // must run only after a matching registration.
        this.owner.context.unregisterReceiver(receiver);
        return Unit.INSTANCE;
    }
}
