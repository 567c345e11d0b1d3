/*
 * Callback that receives an MRZResultSocketModel result.
 */
package networkmanager.v2.listener;

import datamanager.v2.model.socket.mrz.MRZResultSocketModel;

public interface MRZResultListener {
    void result(MRZResultSocketModel mrzResultSocketModel);
}
