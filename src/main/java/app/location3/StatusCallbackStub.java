/*
 * Status callback binder: each incoming status is passed with the fixed Boolean from construction
 * and the stored o7.h to I6.s.a.
 */
package app.location3;

import com.google.android.gms.common.api.Status;

public final class StatusCallbackStub extends I6.f.a_2 {
    public final o7.h callback;
    public final Object result;

    public StatusCallbackStub(Boolean bool, o7.h taskSource) {
        super("com.google.android.gms.common.api.internal.IStatusCallback");
        this.result = bool;
        this.callback = taskSource;
    }

    @Override // I6.f.a_2
    public final void S(Status status) {
        I6.s.a(status, this.result, this.callback);
    }
}
