/*
 * Sends the login request as a Single from NetworkManager's API client, with retrying and error
 * parsing layered on top.
 */
package datamanager.repomanager.login;

import datamanager.model.login.ReqLogin;
import datamanager.model.login.ResLogin;
import datamanager.repomanager.autocrop.SchedulerHelper;

import networkmanager.common.Rx.ApiErrorHelper;
import networkmanager.common.Rx.RetryAPI;
import networkmanager.common.network.NetworkManager;

import io.reactivex.Single;

public class LoginImp implements ILoginRepo {
    @Override
    public Single<ResLogin> loginReq(ReqLogin oFace, String locale) {
        // retryWhen comes before onErrorResumeNext, so the error parser only sees failures that
        // remain after the retries stop, and each retry resubscribes and resends the request.
        return SchedulerHelper.applySchedulers(NetworkManager.getApiClient().loginReq(oFace, locale))
                .retryWhen(RetryAPI.retryWithExponentialBackOff()) // backoff to retry n-times
                .onErrorResumeNext(new ApiErrorHelper().getErrorParser());
    }
}
