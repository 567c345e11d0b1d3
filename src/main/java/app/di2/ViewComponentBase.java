package app.di2;

import app.entrypoints.InitializerEntryPoint;
import app.entrypoints.ProviderEntryPoint;
import app.entrypoints.ReceiverEntryPoint;
import app.entrypoints.WorkerEntryPoint;
import app.widget.WidgetEntryPoint;

/**
 * Collects app-wide entry points, including AppInjector; a concrete subclass must implement all of
 * them.
 */
public abstract class ViewComponentBase implements AppInjector, WorkerEntryPoint, ReceiverEntryPoint,
        ProviderEntryPoint, InitializerEntryPoint, WidgetEntryPoint, ei.a_2.a_3, ii.c_2.a_2, ii.h.a_2, li.a_2 {
}
