// Stand-in for Yandex MapKit (not served): the language of route annotations (type only, used by the vendored navigation classes).
package com.yandex.mapkit.directions.driving;

public class AnnotationLanguage {
}
