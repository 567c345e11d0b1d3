@file:JvmName("NullSupplierHolder")

package app.lazy

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

// Holder whose default value is null.
@JvmField
val nullLocal: ProvidableCompositionLocal<Any?> = compositionLocalOf { null }
