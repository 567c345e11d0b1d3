package datamanager.v2.repomanager.profile;

import datamanager.v2.model.profile.create.request.ReqProfile;
import datamanager.v2.model.profile.create.response.ResCreateProfile;
import datamanager.v2.model.profile.detail.response.ResProfileDetail;
import datamanager.v2.model.profile.update.ProfileAddressUpdate;

import si.l_2;

/**
 * Profile create, detail and address update for the V2 flow. The update returns the same detail
 * model as the detail call.
 */
public interface ICustomerRepoV2 {
    l_2<ResCreateProfile>createProfileReq(ReqProfile reqProfile, String xAppHeader, String basicHeaderValue);
    l_2<ResProfileDetail>getCustomerDetail(String pid, String xAppHeader, String basicHeaderValue);
    l_2<ResProfileDetail>updateProfileInfo(ProfileAddressUpdate reqProfileV2,String xAppHeader, String basicHeaderValue);
}
