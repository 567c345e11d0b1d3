/*
 * Runs the view model's receipt use case API call with the QR data and returns its result.
 */
package ui.pelnelin.posresult

suspend fun GenerateQrCodeFetchCoroutine(viewModel: PelneLinResultViewModel, qrData: String) =
    viewModel.getPosReceiptUseCase.executeApi(qrData)
