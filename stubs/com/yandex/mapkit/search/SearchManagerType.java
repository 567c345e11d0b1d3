// Stand-in for Yandex MapKit (not served): which search backend a manager uses.
package com.yandex.mapkit.search;

public enum SearchManagerType {
    COMBINED
}
