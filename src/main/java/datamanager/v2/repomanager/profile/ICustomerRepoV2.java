/*
 * Declares the V2 profile calls: create, fetch by profile id and update address, each returning a
 * Single with two header strings after the payload.
 */
package datamanager.v2.repomanager.profile;

import datamanager.v2.model.profile.create.request.ReqProfile;
import datamanager.v2.model.profile.create.response.ResCreateProfile;
import datamanager.v2.model.profile.detail.response.ResProfileDetail;
import datamanager.v2.model.profile.update.ProfileAddressUpdate;

import io.reactivex.Single;

public interface ICustomerRepoV2 {
    Single<ResCreateProfile>createProfileReq(ReqProfile reqProfile, String xAppHeader, String basicHeaderValue);
    /**
     * The pid identifies the profile whose detail is fetched.
     */
    Single<ResProfileDetail>getCustomerDetail(String pid, String xAppHeader, String basicHeaderValue);
    Single<ResProfileDetail>updateProfileInfo(ProfileAddressUpdate reqProfileV2,String xAppHeader, String basicHeaderValue);
}
