/*
 * Moves the receipt fetch for the given QR data onto the IO dispatcher and returns whatever that
 * fetch returns.
 */
package ui.pelnelin.posresult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun GenerateQrCodeCoroutine(viewModel: PelneLinResultViewModel, qrData: String) =
    withContext(Dispatchers.IO) {
        GenerateQrCodeFetchCoroutine(viewModel, qrData)
    }
