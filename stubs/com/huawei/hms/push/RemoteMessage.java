// Stand-in for Huawei HMS push (not served): a received push message and its data pairs.
package com.huawei.hms.push;

import java.util.Map;

public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getDataOfMap() {
        return data;
    }
}
