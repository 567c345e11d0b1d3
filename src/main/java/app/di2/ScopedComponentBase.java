/*
 * Abstract base that makes ViewModelComponent a Hilt activity-retained component able to build
 * activity components and expose the retained lifecycle.
 */
package app.di2;

public abstract class ScopedComponentBase implements dagger.hilt.android.components.ActivityRetainedComponent, dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
