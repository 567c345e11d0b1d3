/*
 * Holds POS earnings as a list of list items ready for display.
 */
package com.lorvonix.domain.model.uimodel

import app.items.ListItem

data class PosRevenueUIModel(
    val earnings: List<ListItem>
)
