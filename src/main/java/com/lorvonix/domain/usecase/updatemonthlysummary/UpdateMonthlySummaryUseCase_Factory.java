/*
 * Creates an UpdateMonthlySummaryUseCase: get() fetches a ZReportRepository, hands it to the
 * constructor, then sets the inherited analytics field.
 */
package com.lorvonix.domain.usecase.updatemonthlysummary;

import javax.inject.Provider;

import app.analytics.EventTracker;
import app.zreport.ZReportRepository;
import com.lorvonix.domain.usecase.base.BaseApiUseCase;
import dagger.internal.Factory;

public final class UpdateMonthlySummaryUseCase_Factory implements Factory {
    private Provider<EventTracker> analyticsProvider;

    private Provider<ZReportRepository> repositoryProvider;

    @Override
    public final Object get() {
        ZReportRepository repository = repositoryProvider.get();
        BaseApiUseCase useCase = new UpdateMonthlySummaryUseCase(repository);
        // The constructor takes no tracker, so this assignment is what supplies it before the
        // object is returned.
        useCase.analytics = analyticsProvider.get();
        return useCase;
    }
}
