/*
 * Declares a document upload that returns an RxJava Single of the upload response.
 */
package datamanager.v2.repomanager.upload

import datamanager.v2.model.upload.request.ReqUploadV2
import datamanager.v2.model.upload.response.ResUploadV2
import okhttp3.RequestBody
import io.reactivex.Single

interface IUploadRepoV2 {
    fun uploadDocument(
        request: ReqUploadV2,
        documentType: String,
        countryCode: String,
        fileBinary: RequestBody? = null,
    ): Single<ResUploadV2>
}
