/*
 * An ApiError that adds nothing beyond passing its cause to ApiError.
 */
package errors;

public final class NetworkError extends ApiError 
{

	public NetworkError(ErrorCause cause) 
	{
		super(cause);
	}
}
