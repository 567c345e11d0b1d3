package datamanager.repomanager.upload_bio_login;

import datamanager.model.upload.bio_login.request.ReqBioLogin;
import datamanager.model.upload.bio_login.response.ResBioLogin;

import si.l_2;

public interface IUploadRepoBio {
    /**
     * Sends a ReqBioLogin with the given API key and locale.
     */
    l_2<ResBioLogin> uploadImage(
            ReqBioLogin reqBioLogin
            , String apiKey
            , String locale
    );
}
