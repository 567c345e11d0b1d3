package datamanager.repomanager.upload;

import datamanager.model.upload.ResUploadSuccess;
import datamanager.repomanager.autocrop.SchedulerHelper;

import java.util.List;
import java.util.Map;

import networkmanager.common.Rx.ApiErrorHelper;
import networkmanager.common.Rx.RetryAPI;
import networkmanager.common.network.NetworkManager;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.Single;

/**
 * this class for uploading image
 */
public class UploadImp implements IUploadRepo {

    /**
     * Upload image file to server
     *
     * @param mapRequestBody    including all the request body as the "RequestBody" format object
     * @param mapImageMultiPart including the multiPart as array of Image
     */
    @Override
    public Single<ResUploadSuccess> uploadImage(
            Map<String, RequestBody> mapRequestBody
            , List<MultipartBody.Part> mapImageMultiPart, String apiKey, String locale) {

        // The form fields and image parts go to the API client in the order given. Retrying comes
        // before the error parser, so a failure reaches the parser only after every backoff retry
        // has been used.
        return SchedulerHelper.applySchedulers(NetworkManager.getApiClient().uploadImage(mapRequestBody, mapImageMultiPart, apiKey, locale))
                // backoff to retry n-times
                .retryWhen(RetryAPI.retryWithExponentialBackOff())
                .onErrorResumeNext(new ApiErrorHelper().getErrorParser());
    }
}
