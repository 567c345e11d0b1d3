/*
 * Returns content drawing the home toolbar from the fragment's view model.
 */
package app.home.viewmodel

import androidx.compose.runtime.Composable
import app.home.ui.HomeDynamicToolbar

internal fun homeScreenContentLambda(fragment: HomeFragment): @Composable () -> Unit = {
    HomeDynamicToolbar(fragment.viewModel)
}
