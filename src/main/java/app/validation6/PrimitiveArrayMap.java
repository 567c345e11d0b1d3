/*
 * Thread-safe map from each primitive type to its array class, filled by ValidatorResolver.
 */
package app.validation6;

import java.util.concurrent.ConcurrentHashMap;

public final class PrimitiveArrayMap extends ConcurrentHashMap<Class<?>, Class<?>> {
}
