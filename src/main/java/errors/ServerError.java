/*
 * An ApiError that also carries message and details strings, which the constructor leaves unset.
 */
package errors;

public final class ServerError extends ApiError 
{

	public String message;
	public String details;
	public ServerError(ErrorCause cause) 
	{
		super(cause);
	}
}
