/*
 * Registration holder with a fixed registration: it can be read but not replaced, and
 * unregistering only calls d(null) on the o7.h given at construction.
 */
package app.location3;

public final class EmptyHolder implements RegistrationHolder {
    public final o7.h callback;
    public final I6.i registration;

    public EmptyHolder(I6.i registration, o7.h taskSource) {
        this.registration = registration;
        this.callback = taskSource;
    }

    @Override // app.location3.RegistrationHolder
    public final I6.i getRegistration() {
        return this.registration;
    }

    @Override // app.location3.RegistrationHolder
    public final void setRegistration(I6.i registration) {
        // Replacement is not supported, so every call throws.
        throw new IllegalStateException();
    }

    @Override // app.location3.RegistrationHolder
    public final void unregister() {
        this.callback.d(null);
    }
}
