// Stand-in for Yandex MapKit (not served): a localized value (type only, used by the vendored navigation classes).
package com.yandex.mapkit;

public class LocalizedValue {
}
