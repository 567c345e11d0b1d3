/*
 * A view model built on BaseViewModel2 whose only addition is a public resource provider.
 */
package app.common

import app.resources.ResourceProvider
import app.viewmodel2.BaseViewModel2

class ScreenViewModel(val context: ResourceProvider) : BaseViewModel2()
