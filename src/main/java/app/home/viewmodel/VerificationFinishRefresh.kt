/*
 * This refresh step only delegates to checkVerificationNeeded on the view model.
 */
package app.home.viewmodel

suspend fun HomeViewModel.verificationFinishRefresh() {
    checkVerificationNeeded()
}
