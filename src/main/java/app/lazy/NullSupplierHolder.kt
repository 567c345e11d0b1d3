@file:JvmName("NullSupplierHolder")

package app.lazy

import local.ProvidableLocal

// Holder whose default value is null.
@JvmField
val nullLocal = ProvidableLocal<Any?> { null }
