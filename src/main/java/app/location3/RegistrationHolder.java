/*
 * Abstraction over a stored registration that can be read, replaced and unregistered.
 */
package app.location3;

public interface RegistrationHolder {
    I6.i getRegistration();

    void setRegistration(I6.i registration);

    void unregister();
}
