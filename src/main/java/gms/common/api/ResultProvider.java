/*
 * Contract that exposes an array of Play services Feature objects through getEntries.
 */
package gms.common.api;

public interface ResultProvider {
    com.google.android.gms.common.Feature[] getEntries();
}
