package app.fare

/** The fare of a trip: the taximeter fee with the bridge and tunnel tolls and the other fee added. */
fun calculateTotal(taximeterFee: Int, bridgeTolls: Int, tunnelTolls: Int, otherFee: Int): Int =
    taximeterFee + bridgeTolls + tunnelTolls + otherFee
