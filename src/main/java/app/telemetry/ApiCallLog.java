/*
 * Base for call records that collects string fields (apiName, callTime, errorMsg, statusCode) in
 * one insertion-ordered map. markCallTime also stores a nanoTime reading in startNanos.
 */
package app.telemetry;

import java.util.LinkedHashMap;

public abstract class ApiCallLog implements ApiCallInfo {
    public final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    public long startNanos;

    public final LinkedHashMap<String, String> getParams() {
        // Returns the live map, so later setter calls show up in it.
        return params;
    }

    public final void setApiName(String apiName) {
        // Setting a key again replaces its value but keeps its first position in iteration order.
        this.params.put("apiName", apiName);
    }

    public final void markCallTime() {
        this.startNanos = System.nanoTime();
        this.params.put("callTime", String.valueOf(System.currentTimeMillis()));
    }

    public final void setErrorMessage(String errorMessage) {
        this.params.put("errorMsg", errorMessage);
    }

    public final void setStatusCode(int statusCode) {
        this.params.put("statusCode", String.valueOf(statusCode));
    }
}
