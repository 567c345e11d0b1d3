/*
 * Base type exposing Hilt's view-model factories entry point for fragment components.
 */
package app.di2;

public abstract class FragmentComponentBase implements dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
