/*
 * Names the five kinds of UI action that a LiveActions carries.
 */
package ai.amani.base.util;

public enum LiveUIEvent {
    TOAST,
    HIDE_KEYBOARD,
    BACK_PRESSED,
    TOAST_WITH_ID,
    SHOW_ALERT,
}
