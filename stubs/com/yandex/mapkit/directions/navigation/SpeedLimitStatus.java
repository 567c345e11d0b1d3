// Stand-in for Yandex MapKit (not served): the speed-limit state (type only, used by the vendored navigation classes).
package com.yandex.mapkit.directions.navigation;

public class SpeedLimitStatus {
}
