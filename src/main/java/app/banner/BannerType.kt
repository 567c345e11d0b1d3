package app.banner

/**
 * How serious a result banner is: a success, a failure, or a cancelled operation.
 */
enum class BannerType {
    SUCCESS,
    ERROR,
    WARNING,
}
