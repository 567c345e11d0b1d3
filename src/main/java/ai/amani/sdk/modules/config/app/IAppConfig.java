package ai.amani.sdk.modules.config.app;

/**
 * Amani Application Config Object interface
 *
 * @see #fetchApplicationConfig(AppConfigObserver)
 * @see #getApplicationConfig(AppConfigObserver)
 */
public interface IAppConfig {

    /**
     * Fetches amani application configuration
     *
     * @param appConfigObserver observes config response
     */
    void fetchApplicationConfig(AppConfigObserver appConfigObserver);

    /**
     * Gets amani application configuration
     *
     * @param appConfigObserver observes config response
     */
    void getApplicationConfig(AppConfigObserver appConfigObserver);

}
