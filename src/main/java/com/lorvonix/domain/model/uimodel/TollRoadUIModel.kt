/*
 * Groups the toll road options with bridge and tunnel toggles, their separate lists, and an extra
 * fee.
 */
package com.lorvonix.domain.model.uimodel

import java.util.ArrayList

class TollRoadUIModel(
    val tollRoads: ArrayList<TollRoadDTO>,
    val isBridgeTollEnable: Boolean,
    val isTunnelTollEnable: Boolean,
    val otherTollFee: Int,
    val bridgeTolls: ArrayList<TollRoadDTO>,
    val tunnelTolls: ArrayList<TollRoadDTO>,
)
