package com.lorvonix.ui.help.helpmenu

/** Builds the help menu of [viewModel]; it keeps the view model it is given. */
class HelpMenuBuilder(val viewModel: HelpMenuViewModel)
