package errors;

/**
 * Base error that carries an {@link ErrorCause}.
 */
public abstract class ApiError extends Throwable 
{
  /**
   * This field is separate from Throwable's own cause, so getCause() does not return it.
   */
  public final ErrorCause cause;

  public ApiError(ErrorCause cause) 
  {
    this.cause = cause;
  }
}
