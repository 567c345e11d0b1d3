package validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import app.validation6.ValidatorRegistry;
import validation.annotations.Constraint;
import validation.core.ConstraintValidator;

/**
 * The constraint rules of one bean class: for every field that carries constraint annotations
 * (annotations marked with Constraint), the validator picked for the field's type, initialised
 * with the annotation. Built once per class and reused.
 */
public final class BeanRules<T> {

    /**
     * One field with the validators of its constraints, in declaration order.
     */
    public static final class FieldRule {
        public final Field field;
        public final List<ConstraintValidator> validators;

        public FieldRule(Field field, List<ConstraintValidator> validators) {
            this.field = field;
            this.validators = validators;
        }
    }

    public final List<FieldRule> fieldRules = new ArrayList<>();

    /**
     * parentName prefixes the field names in the messages; null for a top-level bean.
     */
    public BeanRules(String parentName, Class<T> beanClass) throws KfsValidationException {
        // Fields of superclasses are checked too, subclass fields first.
        for (Class<?> cls = beanClass; cls != null && cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                List<ConstraintValidator> validators = new ArrayList<>();
                String name = parentName == null ? field.getName() : parentName + "." + field.getName();
                for (Annotation annotation : field.getAnnotations()) {
                    Class<? extends Annotation> type = annotation.annotationType();
                    if (!type.isAnnotationPresent(Constraint.class)) {
                        continue;
                    }
                    validators.add(createValidator(type, field.getType(), name, annotation));
                }
                if (!validators.isEmpty()) {
                    field.setAccessible(true);
                    fieldRules.add(new FieldRule(field, validators));
                }
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static ConstraintValidator createValidator(Class type, Class<?> target, String name, Annotation annotation)
            throws KfsValidationException {
        Class<? extends ConstraintValidator> validatorClass = ValidatorRegistry.resolveValidator(type, target);
        ConstraintValidator validator;
        try {
            validator = validatorClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new KfsValidationException("cannot create validator " + validatorClass.getSimpleName() + " for " + name);
        }
        validator.initialize(name, annotation);
        return validator;
    }

    /**
     * Throws with the failing validator's message at the first field value that breaks a
     * constraint.
     */
    @SuppressWarnings("unchecked")
    public void validate(Object bean) throws KfsValidationException {
        for (FieldRule rule : fieldRules) {
            Object value;
            try {
                value = rule.field.get(bean);
            } catch (IllegalAccessException e) {
                throw new KfsValidationException("cannot read field " + rule.field.getName());
            }
            for (ConstraintValidator validator : rule.validators) {
                if (!validator.isValid(value)) {
                    throw new KfsValidationException(validator.getMessage());
                }
            }
        }
    }
}
