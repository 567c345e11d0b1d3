package validation;

import validation.annotations.LongValue;

/**
 * Messages of the constraint validators: the constraint's own message when it gives one,
 * otherwise a default naming the field and the broken bound.
 */
public final class ValidationMessages {

    private ValidationMessages() {
    }

    /**
     * The constraint's message, or the default when the constraint leaves it empty.
     */
    public static String interpolate(String message, String defaultMessage) {
        return message == null || message.isEmpty() ? defaultMessage : message;
    }

    /**
     * The message of an upper bound on the field, e.g. "count must <= 10".
     */
    public static String buildMessage(LongValue constraint, String field) {
        return interpolate(constraint.message(), field + " must <= " + constraint.value());
    }
}
