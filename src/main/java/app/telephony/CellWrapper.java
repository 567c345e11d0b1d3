/*
 * Pairs a CellInfo with a timestamp; when the class loads, it logs once the gap between the
 * elapsed-realtime clock and System.nanoTime and then sets a static flag.
 */
package app.telephony;

import android.os.SystemClock;
import android.telephony.CellInfo;

import app.diagnostics.DiagnosticLog;

public final class CellWrapper {
    /**
     * Set to true once the static block has logged the clock gap.
     */
    public static boolean initialized;
    public final CellInfo cellInfo;
    public final long timestamp;

    static {
        DiagnosticLog.log("CellWrapper", "nano time delay:" + (SystemClock.elapsedRealtimeNanos() - System.nanoTime()));
        initialized = true;
    }

    public CellWrapper(CellInfo cellInfo, long timestamp) {
        this.cellInfo = cellInfo;
        this.timestamp = timestamp;
    }
}
