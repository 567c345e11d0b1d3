package breadcrumbs;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;

/**
 * Contract for accepting a Crashlytics BreadcrumbHandler through a single registerHandler call.
 */
public interface BreadcrumbHandlerRegistrar {
    void registerHandler(BreadcrumbHandler breadcrumbHandler);
}
