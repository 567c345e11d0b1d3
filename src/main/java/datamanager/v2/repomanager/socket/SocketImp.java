/*
 * Requests the socket token from the V2 API client with the given auth token, retrying with
 * exponential back-off and parsing the error that outlasts the retries.
 */
package datamanager.v2.repomanager.socket;

import datamanager.repomanager.autocrop.SchedulerHelper;
import datamanager.v2.model.ResSocketToken;

import networkmanager.common.Rx.ApiErrorHelper;
import networkmanager.common.Rx.RetryAPI;
import networkmanager.common.network.NetworkManager;

import io.reactivex.Single;

public final class SocketImp implements Socket {

    @Override
    public Single<ResSocketToken> getSocketToken(String authToken) {
        // The auth token is forwarded unchanged, with no Bearer prefix added.
        return SchedulerHelper.withSchedulers(NetworkManager.getApiClientV2().getSocketToken(authToken))
                .retryWhen(RetryAPI.retryWithExponentialBackOff())
                .onErrorResumeNext(new ApiErrorHelper<ResSocketToken>().getErrorParser());
    }
}
