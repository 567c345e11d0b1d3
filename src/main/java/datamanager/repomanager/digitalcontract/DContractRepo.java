package datamanager.repomanager.digitalcontract;

import datamanager.model.digitalcontract.City;
import datamanager.model.digitalcontract.CompanyForm;
import datamanager.model.digitalcontract.Country;
import datamanager.model.digitalcontract.Province;

import java.util.List;

import si.l_2;

/**
 * Lookups narrow step by step: countries by form code, provinces by country code, cities by
 * province code.
 */
public interface DContractRepo {

    l_2<List<City>> getCities(String companyId, String companyFormCode, String provinceCode);

    l_2<CompanyForm> getCompanyForm(String companyId, String companyFormCode, String encoded, String trackingNumber);

    l_2<List<Country>> getCountries(String companyId, String companyFormCode);

    /**
     * Same inputs and result type as getCompanyForm, so callers must pick the right one.
     */
    l_2<CompanyForm> getPhysicalContract(String companyId, String companyFormCode, String encoded, String trackingNumber);

    l_2<List<Province>> getProvinces(String companyId, String companyFormCode, String countryCode, String provinceSearch);
}
