/*
 * Declares a callback that receives each VdrData event delivered to it.
 */
package app.vdr;

import app.vdrdata.VdrData;

public interface VdrDataListener {
    void onVdrDataReceived(VdrData rawEvent);
}
