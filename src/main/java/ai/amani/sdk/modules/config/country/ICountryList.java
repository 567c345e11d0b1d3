package ai.amani.sdk.modules.config.country;

/**
 * Reads the country list from config and reports the result to the observer.
 */
public interface ICountryList {

    /**
     * Gets country list information from config
     * @param observer {@link CountryListObserver} to get request response
     * */
    void getCountryList(CountryListObserver observer);
}
