/*
 * Callback that reports a socket failure through an integer error code.
 */
package networkmanager.v2.listener;

public interface SocketFailureListener {
    void onFailure(int errorCode);

}
