package com.dranebex.ui.ui.kb.search

/**
 * Navigate-up fallback that never handles the event.
 */
internal class KusKbSearchDefaultNavigateUp : Function0<Boolean>{
    /**
     * Returning false reports the up event as not handled here.
     */
    override fun invoke(): Boolean {
        return false
    }

    companion object {
        @JvmField
        val INSTANCE = KusKbSearchDefaultNavigateUp()
    }
}
