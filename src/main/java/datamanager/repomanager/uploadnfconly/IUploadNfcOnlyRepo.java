/*
 * Contract for uploading NFC-only data with an API key, an integer sort index and a locale,
 * returning a Single.
 */
package datamanager.repomanager.uploadnfconly;

import datamanager.model.upload.ReqNfcOnly;
import datamanager.model.upload.ResUploadSuccess;

import io.reactivex.Single;

public interface IUploadNfcOnlyRepo {
    Single<ResUploadSuccess> uploadNfcOnly(
            ReqNfcOnly nfcOnly
            , String apiKey
            ,int sortIndex
            , String locale
    );
}
