package datamanager.repomanager.uploadnfconly;

import datamanager.model.upload.ReqNfcOnly;
import datamanager.model.upload.ResUploadSuccess;

import si.l_2;

public interface IUploadNfcOnlyRepo {
    /**
     * sortIndex is an integer here; implementations send it as text.
     */
    l_2<ResUploadSuccess> uploadNfcOnly(
            ReqNfcOnly nfcOnly
            , String apiKey
            ,int sortIndex
            , String locale
    );
}
