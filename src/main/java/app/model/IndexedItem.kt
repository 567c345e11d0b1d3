/*
 * Pairs a RevenueTabType with an integer index as one Serializable value.
 */
package app.model

import java.io.Serializable

class IndexedItem(
    val item: RevenueTabType,
    val index: Int
) : Serializable
