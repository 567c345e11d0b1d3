/*
 * Declares the V2 login call, which returns the login response as a Single.
 */
package datamanager.v2.repomanager.login;

import datamanager.v2.model.login.ReqLoginV2;
import datamanager.v2.model.login.ResLoginV2;

import io.reactivex.Single;

public interface ILoginRepoV2 {
    Single<ResLoginV2> loginReq(ReqLoginV2 loginData,String basicHeaderValue);
}
