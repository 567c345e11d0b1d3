package com.valranix.appconnect.sdk;

import android.app.Application;
import android.content.Context;

import java.io.File;

/**
 * Holds the application the SDK was initialised with, for parts that have no context of their own.
 */
public final class ApplicationContextProvider {

    private static final ApplicationContextProvider INSTANCE = new ApplicationContextProvider();

    private volatile Application application;

    private ApplicationContextProvider() {
    }

    public static ApplicationContextProvider getInstance() {
        return INSTANCE;
    }

    /* package */ void setApplication(final Application application) {
        this.application = application;
    }

    public Application getApplication() {
        return application;
    }

    public Context getContext() {
        return application;
    }

    /**
     * @return the application's data directory, the parent of its files directory
     */
    public File getRootDataDirectory() {
        return application.getFilesDir().getParentFile();
    }
}
