/*
 * Fetches the last location from the zone repository and posts the first component of the result
 * to mutableMiriNia.
 */
package mirinia

import app.extensions.postSuccess

class GetLastKnownLocationJob(private val viewModel: MiriNiaViewModel) {
    suspend fun execute() {
        viewModel.zoneRepository.fetchLastLocation().first.apply {
            viewModel.mutableMiriNia.postSuccess(this)
        }
    }
}
