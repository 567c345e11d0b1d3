/*
 * Declares the country lookup, which returns the list as a Single for a country code and language.
 */
package datamanager.v2.repomanager.digital_contract;

import datamanager.model.digitalcontract.Country;

import java.util.List;

import io.reactivex.Single;

public interface DContractV2 {

    Single<List<Country>> getCountries(String countryCode, String language);
}
