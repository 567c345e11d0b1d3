// Stand-in for Yandex MapKit (not served): one token of a navigation phrase (type only, used by the vendored navigation classes).
package com.yandex.mapkit.directions.navigation;

public class NavigationPhraseToken {
}
