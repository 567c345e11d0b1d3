/*
 * Builds a success callback that dismisses the overlay and ignores the returned trip data.
 */
package app.endtrip

import com.lorvonix.domain.model.uimodel.FinalizeTripDTO

internal fun EndTripViewModel.finishTripSuccessHandler(): (FinalizeTripDTO) -> Unit =
    { overlayManager.dismiss() }
