/*
 * Binds an o7.h to a SettingsStub registered under the settings callbacks interface descriptor.
 */
package app.location3;

public final class SettingsCallback extends SettingsStub {
    public final o7.h callback;

    public SettingsCallback(o7.h taskSource) {
        super("com.google.android.gms.location.internal.ISettingsCallbacks");
        this.callback = taskSource;
    }
}
