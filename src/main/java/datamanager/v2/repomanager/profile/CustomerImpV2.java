/*
 * Creates, reads and updates a V2 customer profile through the V2 API client, each call returning
 * a Single that retries with exponential back-off and hands a failure left after the retries to
 * the API error parser.
 */
package datamanager.v2.repomanager.profile;

import datamanager.repomanager.autocrop.SchedulerHelper;
import datamanager.v2.model.profile.create.request.ReqProfile;
import datamanager.v2.model.profile.create.response.ResCreateProfile;
import datamanager.v2.model.profile.detail.response.ResProfileDetail;
import datamanager.v2.model.profile.update.ProfileAddressUpdate;

import networkmanager.common.Rx.ApiErrorHelper;
import networkmanager.common.Rx.RetryAPI;
import networkmanager.common.network.NetworkManager;

import io.reactivex.Single;

/**
 * V2 Profile/Customer repository implementation
 * 
 * Implements profile operations:
 * - Create profile
 * - Get profile detail
 * - Update profile address info
 */
public final class CustomerImpV2 implements ICustomerRepoV2 {

    public CustomerImpV2() {
    }

    @Override
    public Single<ResCreateProfile> createProfileReq(ReqProfile body, String authHeader, String xProductHeader) {
        // The request goes through SchedulerHelper.withSchedulers, and the retry step sees each
        // error before the parser does.
        return SchedulerHelper.withSchedulers(NetworkManager.getApiClientV2().createProfileReq(body, authHeader))
                .retryWhen(RetryAPI.retryWithExponentialBackOff())
                .onErrorResumeNext(new ApiErrorHelper<ResCreateProfile>().getErrorParser());
    }

    @Override
    public Single<ResProfileDetail> getCustomerDetail(String pid, String authHeader,String xProductHeader) {
        // The profile id, auth header and product header are passed to the detail call in that
        // order.
        return SchedulerHelper.withSchedulers(NetworkManager.getApiClientV2().getProfileDetail(pid, authHeader, xProductHeader))
                .retryWhen(RetryAPI.retryWithExponentialBackOff())
                .onErrorResumeNext(new ApiErrorHelper<ResProfileDetail>().getErrorParser());
    }

    @Override
    public Single<ResProfileDetail> updateProfileInfo(ProfileAddressUpdate body, String authHeader, String xProductHeader) {
        // The update yields a ResProfileDetail, the type the detail call also returns.
        return SchedulerHelper.withSchedulers(NetworkManager.getApiClientV2().updateCustomerInfo(body, authHeader, xProductHeader))
                .retryWhen(RetryAPI.retryWithExponentialBackOff())
                .onErrorResumeNext(new ApiErrorHelper<ResProfileDetail>().getErrorParser());
    }
}
