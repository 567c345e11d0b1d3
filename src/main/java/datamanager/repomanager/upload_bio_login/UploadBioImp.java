/*
 * Sends the biometric login request through NetworkManager's bio-login client rather than the
 * general client. The result goes through SchedulerHelper, then the RetryAPI backoff, then
 * ApiErrorHelper's parser.
 */
package datamanager.repomanager.upload_bio_login;

import datamanager.model.upload.bio_login.request.ReqBioLogin;
import datamanager.model.upload.bio_login.response.ResBioLogin;
import datamanager.repomanager.autocrop.SchedulerHelper;

import networkmanager.common.Rx.ApiErrorHelper;
import networkmanager.common.Rx.RetryAPI;
import networkmanager.common.network.NetworkManager;

import io.reactivex.Single;

/**
 * this class for uploading image
 */
public class UploadBioImp implements IUploadRepoBio {
    @Override
    public Single<ResBioLogin> uploadImage(ReqBioLogin reqBioLogin, String apiKey, String locale) {
        // The retry wraps the whole scheduled call, so each attempt resends reqBioLogin, and
        // onErrorResumeNext only catches errors left once the retries stop.
        return SchedulerHelper.applySchedulers(NetworkManager.getApiClientBioLogin()
                .uploadImageBIO(
                        reqBioLogin
                        , apiKey
                        , locale))
                // backoff to retry n-times
                .retryWhen(RetryAPI.retryWithExponentialBackOff())
                .onErrorResumeNext(new ApiErrorHelper().getErrorParser());
    }

}
