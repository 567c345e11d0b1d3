// Stand-in for Yandex MapKit (not served): a search manager; it opens suggest sessions.
package com.yandex.mapkit.search;

public class SearchManager {
    private final SearchManagerType type;

    SearchManager(SearchManagerType type) {
        this.type = type;
    }

    public SuggestSession createSuggestSession() {
        return new SuggestSession();
    }
}
