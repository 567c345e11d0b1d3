/*
 * Thread-safe map from each primitive type to its wrapper class, filled by ValidatorResolver.
 */
package app.validation6;

import java.util.concurrent.ConcurrentHashMap;

public final class PrimitiveWrapperMap extends ConcurrentHashMap<Class<?>, Class<?>> {
}
