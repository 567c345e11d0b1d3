/*
 * Empty marker interface; implementing it adds no members or behavior.
 */
package app.proto.messages;

public interface Marker {
}
