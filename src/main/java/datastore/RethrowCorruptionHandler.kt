/*
 * Rethrows the CorruptionException, so the DataStore read fails instead of falling back to new
 * data.
 */
package datastore

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

class RethrowCorruptionHandler<T> : CorruptionHandler<T> {

    override suspend fun handleCorruption(exception: CorruptionException): T {
        throw exception
    }

}
