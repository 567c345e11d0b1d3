package errors;

/**
 * What made a request fail; an {@link ApiError} carries one. The errors read no member of it, so
 * each source of failure supplies its own kind.
 */
public interface ErrorCause {
}
