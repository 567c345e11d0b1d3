package installation

/**
 * Builds console log lines: the level label directly followed by the message text,
 * e.g. "E" + "/Logger: ..." gives "E/Logger: ...".
 */
object InstallationFormatter {
    fun format(label: String, message: String): String = label + message
}
