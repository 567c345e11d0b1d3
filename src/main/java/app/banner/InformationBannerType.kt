package app.banner

/**
 * The kinds of [InformationBanner]; the banner picks its colors and icon by the entry's ordinal, so
 * the order is INFO, WARNING, ACCENT.
 */
enum class InformationBannerType {
    INFO,
    WARNING,
    ACCENT,
}
