/*
 * Returns whatever the supplied function builds from the CorruptionException, which DataStore uses
 * as replacement data.
 */
package datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class ProducingCorruptionHandler<T>(
    private val produceNewData: (exception: CorruptionException) -> T
) : CorruptionHandler<T> {

    override suspend fun handleCorruption(exception: CorruptionException): T = produceNewData(exception)
}
