/*
 * Abstract base for the root component: it joins the application, worker, receiver, provider,
 * initializer, widget and flag injectors with Hilt's builder entry points for activity-retained
 * and service components.
 */
package app.di2;

import app.entrypoints.InitializerEntryPoint;
import app.entrypoints.ProviderEntryPoint;
import app.entrypoints.ReceiverEntryPoint;
import app.entrypoints.WorkerEntryPoint;
import app.widget.availability.AvailabilityWidgetInjector;

public abstract class ViewComponentBase implements AppInjector, WorkerEntryPoint, ReceiverEntryPoint,
        ProviderEntryPoint, InitializerEntryPoint, AvailabilityWidgetInjector, app.flags.FragmentContextFix.FlagProvider, dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent {
}
