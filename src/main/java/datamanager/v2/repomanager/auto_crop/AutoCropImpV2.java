/*
 * Requests a cropped document image from the V2 API client, then passes the Single through
 * SchedulerHelper, the RetryAPI backoff and ApiErrorHelper's parser before returning it.
 */
package datamanager.v2.repomanager.auto_crop;

import datamanager.repomanager.autocrop.SchedulerHelper;
import datamanager.v2.model.auto_crop.ReqAutoCropV2;
import datamanager.v2.model.auto_crop.ResAutoCropV2;

import networkmanager.common.Rx.ApiErrorHelper;
import networkmanager.common.Rx.RetryAPI;
import networkmanager.common.network.NetworkManager;

import io.reactivex.Single;

public final class AutoCropImpV2 implements AutoCropV2 {
    @Override
    public Single<ResAutoCropV2> getCroppedImage(ReqAutoCropV2 request, String apiKey, String locale) {


        // The retry sits inside the error parser, so the parser only receives failures that remain
        // after the backoff retries end.
        Single<ResAutoCropV2> api =

                SchedulerHelper.applySchedulers(NetworkManager.getApiClientV2()
                        .getCroppedImage(
                                request,
                                apiKey,
                                locale))
                        // backoff to retry n-times
                        .retryWhen(RetryAPI.retryWithExponentialBackOff())
                        .onErrorResumeNext(new ApiErrorHelper().getErrorParser());

        return api;
    }
}
