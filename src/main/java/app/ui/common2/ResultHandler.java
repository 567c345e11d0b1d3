package app.ui.common2;

import kotlin.Unit;

import result.ApiResult;

import app.viewmodel2.DefaultErrorMessage;

import kotlin.jvm.functions.Function1;

/**
 * Receives an ApiResult.Failure and shows it through the owner view model with a
 * DefaultErrorMessage, but only when showFlag was true at construction.
 */
public final class ResultHandler implements Function1 {

    public final boolean showFlag;
    public final PelneLinRevenueViewModel owner;

    public ResultHandler(boolean showFlag, PelneLinRevenueViewModel owner) {
        this.showFlag = showFlag;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1) {
        // The cast runs before the flag check, so a non-Failure argument throws ClassCastException
        // even when nothing would be shown.
        ApiResult.Failure reason = (ApiResult.Failure) p1;
        if (showFlag) {
            owner.showError(reason, owner.getResources(), new DefaultErrorMessage());
        }
        return Unit.INSTANCE;
    }
}
