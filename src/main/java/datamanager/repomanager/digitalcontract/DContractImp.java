/*
 * Fetches the lookup data and documents a digital contract needs: countries, provinces, cities and
 * two kinds of contract document. Every method builds the call from NetworkManager's client and
 * applies the app schedulers. It then attaches the RetryAPI retry handler and ends with an
 * ApiErrorHelper parser typed to its own result. No fields are kept, so calls do not share state.
 */
package datamanager.repomanager.digitalcontract;

import datamanager.model.digitalcontract.City;
import datamanager.model.digitalcontract.CompanyForm;
import datamanager.model.digitalcontract.Country;
import datamanager.model.digitalcontract.Province;
import datamanager.repomanager.autocrop.SchedulerHelper;

import java.util.List;

import networkmanager.common.Rx.ApiErrorHelper;
import networkmanager.common.Rx.RetryAPI;
import networkmanager.common.network.NetworkManager;

import io.reactivex.Single;

public class DContractImp implements DContractRepo {
    @Override
    public Single<List<City>> getCities(String companyId, String companyFormCode, String provinceCode) {
        // companyId, companyFormCode and provinceCode go to the API client unchanged and in this
        // order.
        Single<List<City>> observable = NetworkManager.getApiClient()
                .getCities(companyId,companyFormCode,provinceCode);

        // ApiErrorHelper takes the same type argument as the Single, because onErrorResumeNext
        // needs its function to yield a source of that type.
        return SchedulerHelper.withSchedulers(observable)
                .retryWhen(RetryAPI.retryWithExponentialBackOff())
                .onErrorResumeNext(new ApiErrorHelper<List<City>>().getErrorParser());
    }

    /**
     * Same parameters and result type as getPhysicalContract, but it calls a different API client
     * method; the returned CompanyForm may carry a URL, an encoded document or both.
     */
    @Override
    public Single<CompanyForm> getCompanyForm(String companyId, String companyFormCode, String encoded, String trackingNumber) {
        Single<CompanyForm> observable = NetworkManager.getApiClient()
                .getCompanyForm(companyId,companyFormCode,encoded,trackingNumber);

        return SchedulerHelper.withSchedulers(observable)
                .retryWhen(RetryAPI.retryWithExponentialBackOff())
                .onErrorResumeNext(new ApiErrorHelper<CompanyForm>().getErrorParser());
    }

    /**
     * A new ApiErrorHelper is built per call, so no parser is shared between requests.
     */
    @Override
    public Single<List<Country>> getCountries(String companyId, String companyFormCode) {
        Single<List<Country>> observable = NetworkManager.getApiClient()
                .getCountries(companyId,companyFormCode);

        return SchedulerHelper.withSchedulers(observable)
                .retryWhen(RetryAPI.retryWithExponentialBackOff())
                .onErrorResumeNext(new ApiErrorHelper<List<Country>>().getErrorParser());

    }

    @Override
    public Single<CompanyForm> getPhysicalContract(String companyId, String companyFormCode, String encoded, String trackingNumber) {
        Single<CompanyForm> observable = NetworkManager.getApiClient()
                .getPhysicalContract(companyId,companyFormCode,encoded,trackingNumber);

        return SchedulerHelper.withSchedulers(observable)
                .retryWhen(RetryAPI.retryWithExponentialBackOff())
                .onErrorResumeNext(new ApiErrorHelper<CompanyForm>().getErrorParser());
    }

    /**
     * All four strings go to the API client unchanged, in the same order.
     */
    @Override
    public Single<List<Province>> getProvinces(String companyId, String companyFormCode,  String countryCode, String provinceSearch) {
        Single<List<Province>> observable = NetworkManager.getApiClient()
                .getProvinces(companyId,companyFormCode,countryCode,provinceSearch);

        return SchedulerHelper.withSchedulers(observable)
                .retryWhen(RetryAPI.retryWithExponentialBackOff())
                .onErrorResumeNext(new ApiErrorHelper<List<Province>>().getErrorParser());    }

}
