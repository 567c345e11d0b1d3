package ai.amani.sdk.modules.document.interfaces;

import java.util.ArrayList;

/**
 * Document callback for returning captured image path list and success status
 */
public interface IDocumentCallBack {
    /**
     * Receives the captured image path list and whether capture succeeded.
     */
    void cb(ArrayList<String> stringList, boolean isSuccess);
}
