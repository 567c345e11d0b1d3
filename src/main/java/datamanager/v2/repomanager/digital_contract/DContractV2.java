package datamanager.v2.repomanager.digital_contract;

import datamanager.model.digitalcontract.Country;

import java.util.List;

import si.l_2;

public interface DContractV2 {

    /**
     * Country list for the given country code and language.
     */
    l_2<List<Country>> getCountries(String countryCode, String language);
}
