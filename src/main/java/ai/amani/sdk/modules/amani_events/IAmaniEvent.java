/*
 * Contract for registering an event callback and attaching its socket listener.
 */
package ai.amani.sdk.modules.amani_events;

import ai.amani.sdk.interfaces.AmaniEventCallBack;

public interface IAmaniEvent {
    void setListener(AmaniEventCallBack event);
    void setSocketListener();
}
