package breadcrumbs;

public interface BreadcrumbHandlerRegistrar {
    /**
     * Implementations decide whether the handler is kept.
     */
    void registerHandler(BreadcrumbHandler breadcrumbHandler);
}
