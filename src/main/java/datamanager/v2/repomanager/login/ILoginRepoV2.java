package datamanager.v2.repomanager.login;

import datamanager.v2.model.login.ReqLoginV2;
import datamanager.v2.model.login.ResLoginV2;

import si.l_2;

public interface ILoginRepoV2 {
    /**
     * Sends the V2 login request; LoginImpV2 adds retry and error parsing.
     */
    l_2<ResLoginV2> loginReq(ReqLoginV2 loginData,String basicHeaderValue);
}
