/*
 * Downloads the XML files as a raw ResponseBody, choosing the V1 or V2 API client from the SDK's
 * configured Amani version. Both paths then get the same scheduling, backoff retry and error
 * parsing.
 */
package datamanager.repomanager.xmldownload;

import kotlin.jvm.internal.Intrinsics;

import ai.amani.base.utility.AmaniVersion;
import ai.amani.sdk.Amani;

import datamanager.repomanager.autocrop.SchedulerHelper;

import networkmanager.common.Rx.ApiErrorHelper;
import networkmanager.common.Rx.RetryAPI;
import networkmanager.common.network.NetworkManager;

import okhttp3.ResponseBody;

import io.reactivex.Single;

public final class XmlDownloadImp implements IXmlDownloadRepo {

    /**
     * This is the function which get the response data of server call
     *
     * @return data
     */
    @Override
    public Single<ResponseBody> createXmlDownloadRequest(
            String apiKey,
            String locale
    ) {
        // Intrinsics.areEqual is null-safe equality, so this check does not throw on a null
        // version, and any version that does not equal V1's takes the V2 client branch.
        if (Intrinsics.areEqual(Amani.VERSION.getVersion(), AmaniVersion.V1.getVersion())) {
            Single<ResponseBody> observable = SchedulerHelper.applySchedulers(NetworkManager.getApiClient().getXmlFiles(apiKey, locale))
                    .retryWhen(RetryAPI.retryWithExponentialBackOff())
                    .onErrorResumeNext(new ApiErrorHelper().getErrorParser());

            return observable;
        } else {
            Single<ResponseBody> observable = SchedulerHelper.applySchedulers(NetworkManager.getApiClientV2().getXmlFiles(apiKey, locale))
                    .retryWhen(RetryAPI.retryWithExponentialBackOff())
                    .onErrorResumeNext(new ApiErrorHelper().getErrorParser());

            return observable;
        }

    }

}
