/*
 * Declares the digital-contract lookups and document fetches that DContractImp implements, each
 * returning a Single with one reply.
 */
package datamanager.repomanager.digitalcontract;

import datamanager.model.digitalcontract.City;
import datamanager.model.digitalcontract.CompanyForm;
import datamanager.model.digitalcontract.Country;
import datamanager.model.digitalcontract.Province;

import java.util.List;

import io.reactivex.Single;

public interface DContractRepo {

    Single<List<City>> getCities(String companyId, String companyFormCode, String provinceCode);

    Single<CompanyForm> getCompanyForm(String companyId, String companyFormCode, String encoded, String trackingNumber);

    Single<List<Country>> getCountries(String companyId, String companyFormCode);

    /**
     * Shares its signature and CompanyForm result with getCompanyForm; only the method name tells
     * the two requests apart.
     */
    Single<CompanyForm> getPhysicalContract(String companyId, String companyFormCode, String encoded, String trackingNumber);

    Single<List<Province>> getProvinces(String companyId, String companyFormCode, String countryCode, String provinceSearch);
}
