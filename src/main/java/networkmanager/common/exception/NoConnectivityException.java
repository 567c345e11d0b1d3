package networkmanager.common.exception;

import java.io.IOException;

/**
 * Thrown before a call is made when the device has no network connection.
 */
public class NoConnectivityException extends IOException {
    public NoConnectivityException(String message) {
        super(message);
    }
}
