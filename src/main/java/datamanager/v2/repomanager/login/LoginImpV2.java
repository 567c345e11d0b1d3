/*
 * Sends the V2 login request through the V2 API client, retrying with exponential back-off and
 * replacing a failure that outlasts the retries with the result of the API error parser.
 */
package datamanager.v2.repomanager.login;

import datamanager.repomanager.autocrop.SchedulerHelper;
import datamanager.v2.model.login.ReqLoginV2;
import datamanager.v2.model.login.ResLoginV2;

import networkmanager.common.Rx.ApiErrorHelper;
import networkmanager.common.Rx.RetryAPI;
import networkmanager.common.network.NetworkManager;

import io.reactivex.Single;

public final class LoginImpV2 implements ILoginRepoV2 {

    public LoginImpV2() {
    }

    @Override
    public Single<ResLoginV2> loginReq(ReqLoginV2 loginData, String basicHeaderValue) {
        // Errors that a retry recovers from never reach the parser.
        return SchedulerHelper.withSchedulers(NetworkManager.getApiClientV2().loginReq(loginData))
                .retryWhen(RetryAPI.retryWithExponentialBackOff())
                .onErrorResumeNext(new ApiErrorHelper<ResLoginV2>().getErrorParser());
    }
}
