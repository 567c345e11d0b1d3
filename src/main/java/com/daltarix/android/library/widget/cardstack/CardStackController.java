package com.daltarix.android.library.widget.cardstack;

/**
 * Drives a {@link CardStack} from outside.
 */
public interface CardStackController {

    /**
     * Implemented by whoever follows a card stack together with its adapter.
     */
    interface Listener {
    }
}
