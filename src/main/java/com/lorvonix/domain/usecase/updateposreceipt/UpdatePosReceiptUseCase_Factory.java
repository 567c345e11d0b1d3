/*
 * Supplies UpdatePosReceiptUseCase instances: each get() takes a PosRepository from its provider,
 * constructs the use case, and then injects analytics by field.
 */
package com.lorvonix.domain.usecase.updateposreceipt;

import javax.inject.Provider;

import app.analytics.EventTracker;
import app.pos.PosRepository;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import dagger.internal.Factory;

public final class UpdatePosReceiptUseCase_Factory implements Factory {
    private Provider<EventTracker> analyticsProvider;

    private Provider<PosRepository> repositoryProvider;

    @Override
    public final Object get() {
        PosRepository repository = repositoryProvider.get();
        BaseApiUseCase useCase = new UpdatePosReceiptUseCase(repository);
        // Done after construction because analytics is a BaseApiUseCase field, not a constructor
        // argument.
        useCase.analytics = analyticsProvider.get();
        return useCase;
    }
}
