package app.subscription3

/**
 * The dialog is tied to the plan code of the current Detail state.
 */
internal suspend fun SubscriptionViewModel.CancelReasonsCollector(
    reasons: List<CancelPlanReasonUiModel>,
    uiState: SubscriptionState.Detail,
) {
    plansChannel.emit(
        CancelDialogEvent.ShowCancelDialog(
            reasons = reasons,
            planCode = uiState.detail.planCode,
        ),
    )
}
