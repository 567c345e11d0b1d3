/*
 * Contract for objects that expose a single no-argument release method.
 */
package gms.common.api;

public interface Releasable {
    void release();
}
