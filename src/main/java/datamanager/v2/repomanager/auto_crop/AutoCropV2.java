package datamanager.v2.repomanager.auto_crop;

import datamanager.v2.model.auto_crop.ReqAutoCropV2;
import datamanager.v2.model.auto_crop.ResAutoCropV2;

import io.reactivex.Single;

/**
 * Repository for server-side document cropping; apiKey and locale are passed through with each
 * request.
 */
public interface AutoCropV2 {

    /**
     * We use this function to get the cropped document data from server.
     * @param request This is the request which is need to get back the response
     *
     * @return This is the response of the API call
     */
    Single<ResAutoCropV2> getCroppedImage(ReqAutoCropV2 request,String apiKey,String locale);
}
