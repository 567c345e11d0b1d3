package tabs

/**
 * The main screen's bottom tabs. The host screen, its view model and the tab fragments
 * (getScreenType) name the same tab enum, so TabType is that enum under the name the host uses.
 */
typealias TabType = HostFragmentCompanion
