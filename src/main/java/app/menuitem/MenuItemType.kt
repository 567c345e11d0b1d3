package app.menuitem

/**
 * The entries of the menu tab. The order is the one the menu click handling relies on.
 */
enum class MenuItemType {
    MY_ACCOUNT,
    ANNOUNCEMENTS,
    LOYALTY,
    PAST_CALLS,
    SOFT_POS,
    COMMENTS_STARS,
    HELP,
}
