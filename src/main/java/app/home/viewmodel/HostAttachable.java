/*
 * Lets an object receive the HomeFragment it serves through attach.
 */
package app.home.viewmodel;

public interface HostAttachable {
    void attach(HomeFragment host);
}
