/*
 * Contract for the biometric login image upload: it takes a request object, an API key and a
 * locale, and returns a Single.
 */
package datamanager.repomanager.upload_bio_login;

import datamanager.model.upload.bio_login.request.ReqBioLogin;
import datamanager.model.upload.bio_login.response.ResBioLogin;

import io.reactivex.Single;

public interface IUploadRepoBio {
    Single<ResBioLogin> uploadImage(
            ReqBioLogin reqBioLogin
            , String apiKey
            , String locale
    );
}
