/*
 * Lists two flag sources, each carrying a lowercase text label.
 */
package bonus.flags

enum class BonusFlagSource(val label: String) {

    SYSTEM("system"),

    USER("user");

    companion object
}
