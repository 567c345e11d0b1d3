/*
 * Fetches the V2 configuration as a Single, sending the session language with the given host and
 * version, retrying with exponential back-off and parsing any final error.
 */
package datamanager.v2.repomanager.config;

import ai.amani.base.util.SessionManager;

import datamanager.model.config.ResGetConfig;
import datamanager.repomanager.autocrop.SchedulerHelper;

import networkmanager.common.Rx.ApiErrorHelper;
import networkmanager.common.Rx.RetryAPI;
import networkmanager.common.network.NetworkManager;

import io.reactivex.Single;

/**
 * V2 config implementation using the V2 API client,
 * with retry and error parsing.
 */
public final class ConfigV2 implements IConfigV2 {

    @Override
    public Single<ResGetConfig> getConfig(String host, String version) {
        // Retry sits before the error parser, so only the failure left after the retries reaches
        // it.
        return SchedulerHelper.withSchedulers(NetworkManager.getApiClientV2().getConfig(host, SessionManager.getLanguage(), version))
                .retryWhen(RetryAPI.retryWithExponentialBackOff())
                .onErrorResumeNext(new ApiErrorHelper<ResGetConfig>().getErrorParser());
    }
}
