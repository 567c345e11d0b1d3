package datamanager.v2.repomanager.upload;

import datamanager.repomanager.autocrop.SchedulerHelper;
import datamanager.v2.model.upload.request.ReqUploadV2;
import datamanager.v2.model.upload.response.ResUploadV2;

import networkmanager.common.Rx.ApiErrorHelper;
import networkmanager.common.Rx.RetryAPI;
import networkmanager.common.network.NetworkManager;
import networkmanager.v2.AmaniAPIV2;

import okhttp3.RequestBody;

import io.reactivex.Single;

/**
 * V2 Upload implementation using the V2 API client
 * 
 * Uploads document images as a multipart request body.
 */
public final class UploadImpV2 implements IUploadRepoV2 {

    public UploadImpV2() {
    }

    @Override
    public Single<ResUploadV2> uploadDocument(ReqUploadV2 uploadRequest, String xAuth, String xAppId, RequestBody multipartBody) {
        AmaniAPIV2 apiClientV2 = NetworkManager.getApiClientV2();
        // A null body, the interface's default, is built from the request itself.
        if (multipartBody == null) {
            multipartBody = uploadRequest.asMultipartBodyPart();
        }
        // xAuth and xAppId go to the client unchanged. Retries back off exponentially, and only
        // the last error is parsed.
        return SchedulerHelper.withSchedulers(apiClientV2.uploadImage(multipartBody,xAuth,xAppId))
                .retryWhen(RetryAPI.retryWithExponentialBackOff())
                .onErrorResumeNext(new ApiErrorHelper<ResUploadV2>().getErrorParser());
    }

}
