// Stand-in for Yandex MapKit runtime (not served): a handle to a native object (type only, used by the vendored classes).
package com.yandex.runtime;

public class NativeObject {
}
