@file:JvmName("NullSupplierHolder")

package app.lazy

import androidx.compose.runtime.ProvidableCompositionLocal

// Holder whose default value is null.
@JvmField
val nullLocal = ProvidableCompositionLocal<Any?> { null }
