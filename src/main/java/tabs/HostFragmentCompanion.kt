package tabs

/**
 * The main screen's bottom tabs, in the order HostViewModel.TABS shows them. Saved in the host's
 * state bundle ("stateTabType"), so it stays Serializable as every enum is.
 */
enum class HostFragmentCompanion {
    HOME,
    REVENUE,
    SUBSCRIPTION,
    CAMPAIGN,
    MENU
}
