/*
 * Uploads NFC-only data through NetworkManager's API client, wrapped with scheduling, backoff
 * retry and error parsing.
 */
package datamanager.repomanager.uploadnfconly;

import datamanager.model.upload.ReqNfcOnly;
import datamanager.model.upload.ResUploadSuccess;
import datamanager.repomanager.autocrop.SchedulerHelper;

import networkmanager.common.Rx.ApiErrorHelper;
import networkmanager.common.Rx.RetryAPI;
import networkmanager.common.network.NetworkManager;

import io.reactivex.Single;

public class UploadNfcOnlyImp implements IUploadNfcOnlyRepo {

    @Override
    public Single<ResUploadSuccess> uploadNfcOnly(ReqNfcOnly nfcOnly, String apiKey, int sortIndex, String locale) {
        // The API takes sortIndex as text and as its second argument, ahead of apiKey, so the
        // argument order differs from this method's. For example, sortIndex 2 is sent as "2".
        return SchedulerHelper.applySchedulers(NetworkManager.getApiClient()
                .uploadNfcOnly(
                        nfcOnly, String.valueOf(sortIndex), apiKey, locale))
                // backoff to retry n-times
                .retryWhen(RetryAPI.retryWithExponentialBackOff())
                .onErrorResumeNext(new ApiErrorHelper().getErrorParser());
    }
}
