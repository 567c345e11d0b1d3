package networkmanager.common.exception;

/**
 * An API call answered with an error status: keeps the status code and the raw error body.
 */
public class ApiException extends RuntimeException {
    private final Integer erroCode;
    private final String errorBody;

    public ApiException(Integer erroCode, String errorBody, String message) {
        super(message);
        this.erroCode = erroCode;
        this.errorBody = errorBody;
    }

    public Integer getErroCode() {
        return erroCode;
    }

    public String getErrorBody() {
        return errorBody;
    }
}
