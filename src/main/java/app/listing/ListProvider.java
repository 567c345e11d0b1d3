/*
 * Contract for an item source that has a refresh step and hands out its items as a raw List.
 */
package app.listing;

import java.util.List;

public interface ListProvider {
    void refresh();

    List getItems();
}
