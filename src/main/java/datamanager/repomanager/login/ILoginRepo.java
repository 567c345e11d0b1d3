/*
 * Contract for sending a login request with a locale and receiving the result as an RxJava Single.
 */
package datamanager.repomanager.login;

import datamanager.model.login.ReqLogin;
import datamanager.model.login.ResLogin;

import io.reactivex.Single;

public interface ILoginRepo {

    Single<ResLogin> loginReq(
            ReqLogin oFace,
            String locale
    );
}
