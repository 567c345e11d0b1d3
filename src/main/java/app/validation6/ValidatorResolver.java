/*
 * Matches a target class to one of a fixed set of validator classes, using the type each validator
 * declares it checks. The constructor reads that declared type from each validator's first generic
 * interface and files the validator under that type; array types are also filed under their
 * component type. getValidatorClass boxes primitives, tries an Object catch-all and then an exact
 * match, and otherwise walks the target's supertypes, caching any hit. findMappedClass and
 * findMappedType call each other to carry out that walk.
 */
package app.validation6;

import java.lang.annotation.Annotation;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.ConcurrentHashMap;

import validation.core.ConstraintValidator;

public final class ValidatorResolver<A extends Annotation> implements ValidatorFactory<A> {

    /**
     * Maps declared target type to validator class. getValidatorClass also adds resolved lookups
     * here as a cache.
     */
    public final ConcurrentHashMap typeValidators = new ConcurrentHashMap<>();

    /**
     * Maps array component type to validator class; it is consulted only when the target is an
     * array.
     */
    public final ConcurrentHashMap componentValidators = new ConcurrentHashMap<>();

    public final PrimitiveWrapperMap primitiveWrappers;

    public final PrimitiveArrayMap primitiveArrays;

    @SafeVarargs
    public ValidatorResolver(Class<? extends ConstraintValidator<A, ?>>... validators) {
        // The wrappers let a primitive target such as int find a validator declared for Integer.
        PrimitiveWrapperMap wrappers = new PrimitiveWrapperMap();
        Class byteType = Byte.TYPE;
        wrappers.put(byteType, Byte.class);
        Class shortType = Short.TYPE;
        wrappers.put(shortType, Short.class);
        Class intType = Integer.TYPE;
        wrappers.put(intType, Integer.class);
        Class longType = Long.TYPE;
        wrappers.put(longType, Long.class);
        Class floatType = Float.TYPE;
        wrappers.put(floatType, Float.class);
        Class doubleType = Double.TYPE;
        wrappers.put(doubleType, Double.class);
        Class charType = Character.TYPE;
        wrappers.put(charType, Character.class);
        Class booleanType = Boolean.TYPE;
        wrappers.put(booleanType, Boolean.class);
        this.primitiveWrappers = wrappers;
        // Maps each primitive to its array class, so a validator whose declared type is a generic
        // array with a primitive component is filed under, for example, int[].class.
        PrimitiveArrayMap arrays = new PrimitiveArrayMap();
        arrays.put(byteType, byte[].class);
        arrays.put(shortType, short[].class);
        arrays.put(intType, int[].class);
        arrays.put(longType, long[].class);
        arrays.put(floatType, float[].class);
        arrays.put(doubleType, double[].class);
        arrays.put(charType, char[].class);
        arrays.put(booleanType, boolean[].class);
        this.primitiveArrays = arrays;
        for (Class validator : validators) {
            // The second type argument of the validator's interface is the type it validates.
            Type type = ((ParameterizedType) validator.getGenericInterfaces()[0]).getActualTypeArguments()[1];
            if (type instanceof Class) {
                Class targetClass = (Class) type;
                // For a declared String[], the validator goes under String in componentValidators
                // and, further down, under String[] in typeValidators.
                if (targetClass.isArray()) {
                    this.componentValidators.put(targetClass.getComponentType(), validator);
                }
            } else if (type instanceof GenericArrayType) {
                Class componentType = (Class) ((GenericArrayType) type).getGenericComponentType();
                // A component that is not one of the eight primitive keys skips the validator.
                // Otherwise the validator is filed under the matching primitive array class.
                if (!arrays.containsKey(componentType)) {
                    continue;
                }
                type = (Type) arrays.get(componentType);
            } else {
                // Declared types that are neither a Class nor a generic array, such as
                // parameterized types or type variables, register nothing.
                continue;
            }
            // A later validator that declares the same type replaces the earlier one.
            this.typeValidators.put(type, validator);
        }
    }

    /**
     * Checks cls itself, then its generic superclass, then each generic interface in declaration
     * order, depth first, and returns the first mapped value. For example, an ArrayList target
     * with a validator filed under Collection is found through AbstractList, AbstractCollection
     * and then Collection.
     */
    public static Class findMappedClass(ConcurrentHashMap map, Class cls) {
        if (map.containsKey(cls)) {
            return (Class) map.get(cls);
        }
        Class fromSuperclass = findMappedType(map, cls.getGenericSuperclass());
        if (fromSuperclass != null) {
            return fromSuperclass;
        }
        for (Type genericInterface : cls.getGenericInterfaces()) {
            Class fromInterface = findMappedType(map, genericInterface);
            if (fromInterface != null) {
                return fromInterface;
            }
        }
        return null;
    }

    /**
     * A parameterized type is reduced to its raw class; null and other kinds of type, such as type
     * variables, give null.
     */
    public static Class findMappedType(ConcurrentHashMap map, Type type) {
        if (type == null) {
            return null;
        }
        if (type instanceof Class) {
            Class found = findMappedClass(map, (Class) type);
            if (found != null) {
                return found;
            }
        }
        if (!(type instanceof ParameterizedType)) {
            return null;
        }
        ParameterizedType parameterizedType = (ParameterizedType) type;
        if (!(parameterizedType.getRawType() instanceof Class)) {
            return null;
        }
        return findMappedClass(map, (Class) parameterizedType.getRawType());
    }

    @Override
    public final Class<? extends ConstraintValidator<A, ?>> getValidatorClass(Class<?> cls) {
        Object validator;
        // A null target has no validator.
        if (cls == null) {
            return null;
        }
        ConcurrentHashMap wrappers = this.primitiveWrappers;
        if (wrappers.containsKey(cls)) {
            cls = (Class) wrappers.get(cls);
        }
        ConcurrentHashMap validatorsByType = this.typeValidators;
        // A validator registered for Object accepts every target type.
        if (validatorsByType.containsKey(Object.class)) {
            validator = validatorsByType.get(Object.class);
        } else if (validatorsByType.containsKey(cls)) {
            validator = validatorsByType.get(cls);
        } else {
            // An array target is matched by its component type through the same supertype walk.
            // For example, an Integer[] target finds a validator whose component is Number,
            // through Integer's superclass.
            Class found = cls.isArray() ? findMappedType(this.componentValidators, cls.getComponentType()) : findMappedType(validatorsByType, cls);
            if (found != null) {
                // Only hits are cached, so a miss repeats the walk on every call. Because wrappers
                // were applied first, the cache key is the boxed class.
                validatorsByType.put(cls, found);
            }
            return found;
        }
        return (Class) validator;
    }
}
