package app.driver

/**
 * The device's unique identifier, generated once and kept in preferences under
 * "unique_identifier". Every accessor returns that same stored id.
 */
class UniqueId(val uuid: String) {
    val value: String
        get() = uuid

    val id: String
        get() = uuid

    val valueLegacy: String
        get() = uuid
}
