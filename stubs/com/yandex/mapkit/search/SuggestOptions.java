// Stand-in for Yandex MapKit (not served): the extra parameters of a suggest request; the defaults are used.
package com.yandex.mapkit.search;

public class SuggestOptions {
}
