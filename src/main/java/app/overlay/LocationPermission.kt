/*
 * Location access levels, each carrying its own name as its string value.
 */
package app.overlay

enum class LocationPermission(val value: String) {
    ALWAYS("ALWAYS"),
    WHILE_USING_APP("WHILE_USING_APP"),
    NEVER("NEVER"),
    NOT_DETERMINED("NOT_DETERMINED")
}
