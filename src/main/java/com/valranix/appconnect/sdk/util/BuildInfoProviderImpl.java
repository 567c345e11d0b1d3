package com.valranix.appconnect.sdk.util;

import android.os.Build;

/**
 * Reads the version from {@link Build.VERSION}.
 */
public final class BuildInfoProviderImpl implements BuildInfoProvider {

    @Override
    public boolean isAtLeastApi23() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
