// Stand-in for Yandex MapKit (not served): a suggest session; with no search server there is no pending request to reset.
package com.yandex.mapkit.search;

public class SuggestSession {
    SuggestSession() {
    }

    public void reset() {
    }
}
