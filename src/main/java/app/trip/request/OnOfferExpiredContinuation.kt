package app.trip.request


/**
 * Only the second step's expiry also calls offerRouter.close().
 */
suspend fun TripOfferViewModel.onOfferExpired(isFirstStep: Boolean) {
        if (isFirstStep) {
            firstStepExpired.emit(true)
        } else {
            secondStepExpired.emit(true)
            finishFlow.emit(true)
        }
    }
