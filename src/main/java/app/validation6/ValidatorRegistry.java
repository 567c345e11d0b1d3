/*
 * Picks a validator class from a constraint annotation and the Java type of the annotated element.
 * A static block registers, for each supported annotation, a ValidatorResolver built from the
 * validator classes that handle that annotation. resolveValidator looks up the annotation's
 * resolver and asks it for a class that fits the target. When the resolver finds nothing, a
 * KfsValidationException naming both the target and the annotation is thrown. Supporting a new
 * annotation means adding its own put here with its validator classes.
 */
package app.validation6;

import com.google.android.gms.internal.measurement.g2_2;
import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.annotation.Annotation;
import java.util.concurrent.ConcurrentHashMap;

import app.validation5.IntListValidator;
import app.validation5.LongListValidator;
import app.validation5.ShortListValidator;
import app.validation5.StringListValidator;
import app.boundvalidators.CharSequenceBoundValidator;
import app.boundvalidators.NumberBoundValidator;
import app.docarrayvalidators.DocumentedBooleanArrayValidator;
import app.docarrayvalidators.DocumentedByteArrayValidator;
import app.docarrayvalidators.DocumentedCharArrayValidator;
import app.docarrayvalidators.DocumentedDoubleArrayValidator;
import app.docarrayvalidators.DocumentedFloatArrayValidator;
import app.docarrayvalidators.DocumentedIntArrayValidator;
import app.docarrayvalidators.DocumentedLongArrayValidator;
import app.docarrayvalidators.DocumentedObjectArrayValidator;
import app.docarrayvalidators.DocumentedShortArrayValidator;
import app.docvalidators.DocumentedCollectionValidator;
import app.docvalidators.DocumentedMapValidator;
import app.docvalidators.DocumentedStringValidator;
import app.rangearrayvalidators.RangeBooleanArrayValidator;
import app.rangearrayvalidators.RangeByteArrayValidator;
import app.rangearrayvalidators.RangeCharArrayValidator;
import app.rangearrayvalidators.RangeDoubleArrayValidator;
import app.rangearrayvalidators.RangeFloatArrayValidator;
import app.rangearrayvalidators.RangeIntArrayValidator;
import app.rangearrayvalidators.RangeLongArrayValidator;
import app.rangearrayvalidators.RangeObjectArrayValidator;
import app.rangearrayvalidators.RangeShortArrayValidator;
import app.rangevalidators.RangeCollectionValidator;
import app.rangevalidators.RangeMapValidator;
import app.rangevalidators.RangeStringValidator;
import validation.annotations.ArrayConstraint;
import validation.annotations.Described;
import validation.annotations.Documented2;
import validation.annotations.IntBound;
import validation.annotations.IntRange;
import validation.annotations.IntRangeWithMessage;
import validation.annotations.Labeled;
import validation.annotations.LongBound;
import validation.annotations.LongRange;
import validation.annotations.LongValue;
import validation.annotations.Noted;
import validation.core.ConstraintValidator;
import app.validators.DescribedValidator;
import app.validators.IntBoundValidator;
import app.validators.IntRangeValidator;
import app.validators.LabeledValidator;
import app.validators.LongRangeValidator;
import app.validators.NotedValidator;
import validation5.MaxValueValidator;
import validation5.LongMaxValueValidator;

public final class ValidatorRegistry {

    /**
     * Keys are annotation classes and values are their resolvers. The map is declared raw, so
     * resolveValidator casts both the resolver it looks up and the class it returns.
     */
    public static final ConcurrentHashMap validatorFactories = new ConcurrentHashMap<>();

    static {
        // An annotation registered with a single validator resolves only for targets that match
        // the type that validator declares, unless it declares Object, which accepts any target.
        validatorFactories.put(Noted.class, new ValidatorResolver<>(NotedValidator.class));
        // Within one resolver, validators are indexed by the type each declares it validates, so
        // argument order matters only when two declare the same type; in that case the later one
        // replaces the earlier.
        validatorFactories.put(Documented2.class, new ValidatorResolver<>(DocumentedStringValidator.class, DocumentedCollectionValidator.class, DocumentedMapValidator.class, DocumentedObjectArrayValidator.class, DocumentedBooleanArrayValidator.class, DocumentedByteArrayValidator.class, DocumentedCharArrayValidator.class, DocumentedDoubleArrayValidator.class, DocumentedFloatArrayValidator.class, DocumentedIntArrayValidator.class, DocumentedLongArrayValidator.class, DocumentedShortArrayValidator.class));
        validatorFactories.put(ArrayConstraint.class, new ValidatorResolver<>(StringListValidator.class, IntListValidator.class, LongListValidator.class, ShortListValidator.class));
        validatorFactories.put(IntRangeWithMessage.class, new ValidatorResolver<>(RangeStringValidator.class, RangeCollectionValidator.class, RangeMapValidator.class, RangeObjectArrayValidator.class, RangeBooleanArrayValidator.class, RangeByteArrayValidator.class, RangeCharArrayValidator.class, RangeDoubleArrayValidator.class, RangeFloatArrayValidator.class, RangeIntArrayValidator.class, RangeLongArrayValidator.class, RangeShortArrayValidator.class));
        validatorFactories.put(Described.class, new ValidatorResolver<>(DescribedValidator.class));
        // Annotations with several validators, such as LongBound here, resolve to whichever
        // declared type matches the target, either exactly or through its superclasses and
        // interfaces.
        validatorFactories.put(LongBound.class, new ValidatorResolver<>(NumberBoundValidator.class, CharSequenceBoundValidator.class));
        validatorFactories.put(LongValue.class, new ValidatorResolver<>(MaxValueValidator.class, LongMaxValueValidator.class));
        validatorFactories.put(IntRange.class, new ValidatorResolver<>(IntRangeValidator.class));
        validatorFactories.put(LongRange.class, new ValidatorResolver<>(LongRangeValidator.class));
        validatorFactories.put(IntBound.class, new ValidatorResolver<>(IntBoundValidator.class));
        validatorFactories.put(Labeled.class, new ValidatorResolver<>(LabeledValidator.class));
    }

    /**
     * Resolution has two outcomes: a matching validator class is returned, or
     * KfsValidationException is thrown.
     */
    public static <A extends Annotation> Class<? extends ConstraintValidator<A, ?>> resolveValidator(Class<A> annotation, Class<?> target) throws KfsValidationException {
        // An annotation that was never registered makes get return null, so this line throws
        // NullPointerException instead of KfsValidationException.
        Class<? extends ConstraintValidator<A, ?>> validator = (Class) ((ValidatorFactory) validatorFactories.get(annotation)).getValidatorClass(target);
        // A null result means no validator matched the target, its wrapper class, its superclasses
        // or its interfaces.
        if (validator != null) {
            return validator;
        }
        // The exception message contains the simple names of the target class and the annotation,
        // in that order.
        throw new KfsValidationException(g2_2.c("unsupported target class:").append(target.getSimpleName())
                .append(" for constraint:").append(annotation.getSimpleName()).toString());
    }
}
