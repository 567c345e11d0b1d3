/*
 * Fetches the configuration for a company, token and language, and wraps the call in the same
 * scheduler, retry and error-parsing chain as the other repositories.
 */
package datamanager.repomanager.config;

import datamanager.model.config.ResGetConfig;
import datamanager.repomanager.autocrop.SchedulerHelper;

import networkmanager.common.Rx.ApiErrorHelper;
import networkmanager.common.Rx.RetryAPI;
import networkmanager.common.network.NetworkManager;

import io.reactivex.Single;

public class Config implements IConfig {

    /**
     * All three strings are forwarded unchanged to the API client.
     */
    @Override
    public Single<ResGetConfig> getConfig(String companyId,String token,String language) {
        Single<ResGetConfig> observable = NetworkManager.getApiClient()
                .getConfig(companyId,token,language);

        return SchedulerHelper.withSchedulers(observable)
                .retryWhen(RetryAPI.retryWithExponentialBackOff())
                .onErrorResumeNext(new ApiErrorHelper<ResGetConfig>().getErrorParser());
    }

}
