// Stand-in for Huawei HMS base (not served): HMS Core is never installed on this host, so the check answers "missing" (0 would mean available).
package com.huawei.hms.api;

import android.content.Context;

public class HuaweiApiAvailability {
    /** Result code: HMS Core is not installed. */
    public static final int SERVICE_MISSING = 1;

    private static final HuaweiApiAvailability INSTANCE = new HuaweiApiAvailability();

    private HuaweiApiAvailability() {
    }

    public static HuaweiApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isHuaweiMobileServicesAvailable(Context context) {
        return SERVICE_MISSING;
    }
}
