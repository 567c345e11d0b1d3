/*
 * Validates a non-null bean by building BeanRules for its class once and caching them in a shared
 * concurrent map, then applying them only when the class has field rules.
 */
package validation4;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.util.concurrent.ConcurrentHashMap;

import validation.BeanRules;

public final class BeanValidator {

    public static final ConcurrentHashMap<Class<?>, BeanRules<?>> cache = new ConcurrentHashMap<>();

    public static <T> void validate(/*nullable*/T bean) throws KfsValidationException {

        // A null bean is rejected with an exception rather than skipped.
        if (bean == null) {
            throw new KfsValidationException("validate bean is null");
        }

        final Class<?> aClass = bean.getClass();

        BeanRules rules;
        if (cache.containsKey(aClass)) {
            rules = cache.get(aClass);
        } else {
            rules = new BeanRules<>(null, aClass);
            cache.put(aClass, rules);
        }

        if (rules.fieldRules.size() > 0) {
            rules.validate(bean);
        }
    }
}
