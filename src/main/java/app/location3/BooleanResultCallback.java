/*
 * Callback stub that, when a status result arrives, passes its status together with the fixed
 * Boolean given at construction and the stored o7.h to I6.s.a; removal notifications are ignored.
 */
package app.location3;

public final class BooleanResultCallback extends CallbackStubBase {
    public final o7.h callback;
    public final Object result;

    public BooleanResultCallback(Boolean bool, o7.h taskSource) {
        this.result = bool;
        this.callback = taskSource;
    }

    @Override // app.location3.CallbackStubBase
    public final void onRemoved() {
    }

    @Override // app.location3.CallbackStubBase
    public final void onResult(StatusResult statusResult) {
        I6.s.a(statusResult.status, this.result, this.callback);
    }
}
