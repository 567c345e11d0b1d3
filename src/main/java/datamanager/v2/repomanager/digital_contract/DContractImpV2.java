/*
 * Fetches the country list from the V2 API client for a country code and language, with
 * exponential back-off retries and a parser for the error that remains.
 */
package datamanager.v2.repomanager.digital_contract;

import datamanager.model.digitalcontract.Country;
import datamanager.repomanager.autocrop.SchedulerHelper;

import java.util.List;

import networkmanager.common.Rx.ApiErrorHelper;
import networkmanager.common.Rx.RetryAPI;
import networkmanager.common.network.NetworkManager;

import io.reactivex.Single;

public final class DContractImpV2 implements DContractV2 {

    public DContractImpV2() {
    }

    @Override
    public Single<List<Country>> getCountries(String countryCode, String language) {
        // Errors first reach the retry step; only the failure left after it reaches the parser.
        return SchedulerHelper.withSchedulers(NetworkManager.getApiClientV2().getCountries(countryCode, language))
                .retryWhen(RetryAPI.retryWithExponentialBackOff())
                .onErrorResumeNext(new ApiErrorHelper<List<datamanager.model.digitalcontract.Country>>().getErrorParser());
    }

}
