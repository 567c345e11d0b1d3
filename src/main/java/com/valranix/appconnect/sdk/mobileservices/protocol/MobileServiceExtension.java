package com.valranix.appconnect.sdk.mobileservices.protocol;

import android.content.Context;

/**
 * Base of the provider extensions: keeps the context they were created with.
 */
public abstract class MobileServiceExtension {

    protected final Context context;

    protected MobileServiceExtension(final Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
