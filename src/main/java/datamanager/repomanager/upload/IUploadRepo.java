package datamanager.repomanager.upload;

import datamanager.model.upload.ResUploadSuccess;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.Single;

/**
 * Repository for image uploads; implementations return the server's success response for the given
 * form fields and image parts.
 */
public interface IUploadRepo {

    /**
     * Upload image file to server
     *
     * @param mapRequestBody including all the request body as the "RequestBody" format object
     * @param mapImageMultiPart including the multiPart as array of Image
     */

    Single<ResUploadSuccess> uploadImage(
            Map<String, RequestBody> mapRequestBody,
            List<MultipartBody.Part> mapImageMultiPart,
            String apiKey,
            String locale
    );
}
