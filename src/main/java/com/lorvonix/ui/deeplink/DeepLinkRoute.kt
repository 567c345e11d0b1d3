/*
 * Lists the deep link routes, each with the last path segment that selects it and a scope.
 * DeepLinkIntentFactory uses the scope to decide whether a route opens through DeepLinkActivity;
 * the default scope is MAIN.
 */
package com.lorvonix.ui.deeplink

enum class DeepLinkRoute(
    val path: String,
    val scope:DeepLinkScope = DeepLinkScope.MAIN
) {
    PROFILE(path = "profile"),
    CHANGE_PASSWORD(path = "change-password"),
    PREFERENCES(path = "preferences"),
    COMMUNICATION(path = "communication"),
    ANNOUNCEMENT(path = "announcement"),
    CAMPAIGN(path = "campaign",),
    HOME(path = "home"),
    MENU(path = "menu"),
    WEBVIEW(path = "web"),
    AGREEMENT(path = "agreement"),
    LEGAL(path = "legal"),
    HELP(path = "help"),
    REVENUE(path = "revenue"),
    MONTHLY_SUMMARY(path = "monthly-summary"),
    POS_REVENUE(path = "pos-revenue"),
    LOYALTY(path = "loyalty"),
    LOYALTY_ACHIEVEMENT(path = "achievement"),
    FEEDBACKS(path = "feedback"),
    DALTARIX_RULES(path = "daltarix-rules"),
    FAQS(path = "faqs"),
    MAP(path = "map"),
    SUBSCRIPTION(path = "subscription"),
    SUGGEST_DRIVER(path = "suggest"),
    /**
     * Its LOGGED_OUT scope keeps it out of the DeepLinkActivity back stack.
     */
    REMOTE_SIGNUP(path = "remote-signup", scope = DeepLinkScope.LOGGED_OUT),
    VOID_PAYMENT(path = "void", scope = DeepLinkScope.BOTH),
    RECEIPT_PAYMENT(path = "receipt", scope = DeepLinkScope.BOTH),
    /**
     * Both TRIP routes open MainActivity alone when they reach DeepLinkIntentFactory's back stack.
     */
    TRIP_RECEIPT_PAYMENT(path = "trip-receipt", scope = DeepLinkScope.TRIP),
    CHAT(path = "chat", scope = DeepLinkScope.TRIP);

    companion object {
        /**
         * Matching is exact and case-sensitive, so "Profile" finds nothing and returns null; since
         * every path listed is distinct, at most one entry can match.
         */
        fun fromPath(path: String): DeepLinkRoute? = entries.find { it.path == path }
    }
}
