package networkmanager.v2;

import org.json.JSONException;

/**
 * Listener for socket messages and connection state changes.
 */
public interface MessageListener {
    /**
     * Interface callback
     * @param message   Message from Socketserver.
     */
    void onMessage(String message) throws JSONException;

    /**
     * Fires only after the server answers the upgrade with status 101.
     */
    void onConnectSuccess();

    void onConnectFailed();

    /**
     * Can fire twice for one connection: once on closing and once on closed.
     */
    void onClose();
}
