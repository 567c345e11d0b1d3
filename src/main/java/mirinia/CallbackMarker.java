/*
 * Empty interface with no members, so implementing it adds no behavior.
 */
package mirinia;

public interface CallbackMarker {}
