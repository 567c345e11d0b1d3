// Stand-in for Yandex MapKit runtime (not served): an error reported by a MapKit service.
package com.yandex.runtime;

public interface Error {
}
