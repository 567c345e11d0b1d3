package datamanager.repomanager.login;

import datamanager.model.login.ReqLogin;
import datamanager.model.login.ResLogin;

import si.l_2;

public interface ILoginRepo {

    /**
     * Sends the login request with the given locale.
     */
    l_2<ResLogin> loginReq(
            ReqLogin oFace,
            String locale
    );
}
