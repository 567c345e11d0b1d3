/*
 * Sends an image part with its form fields to the crop endpoint and returns the reply as a Single.
 * The Single carries the app's schedulers, a retry handler and error parsing.
 */
package datamanager.repomanager.autocrop;

import datamanager.model.autocrop.ResAutocrop;

import java.util.Map;

import networkmanager.common.Rx.ApiErrorHelper;
import networkmanager.common.Rx.RetryAPI;
import networkmanager.common.network.NetworkManager;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.Single;

public class AutoCropImp implements IAutocrop {



    @Override
    public Single<ResAutocrop> getCroppedImage(Map<String, RequestBody> params, MultipartBody.Part image,String companyId, String token) {
        Single<ResAutocrop> observable = NetworkManager.getApiClient()
                .getCroppedImage(params,image,companyId,token);

        // onErrorResumeNext comes after retryWhen, so only errors that the retry handler lets
        // through reach the ApiErrorHelper parser.
        return SchedulerHelper.withSchedulers(observable)
                .retryWhen(RetryAPI.retryWithExponentialBackOff())
                .onErrorResumeNext(new ApiErrorHelper<ResAutocrop>().getErrorParser());
    }

}
