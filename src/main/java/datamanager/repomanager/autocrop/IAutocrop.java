/*
 * Declares the crop call, which takes multipart form fields and one image part plus a company id
 * and token.
 */
package datamanager.repomanager.autocrop;

import datamanager.model.autocrop.ResAutocrop;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.Single;

public interface IAutocrop {
    Single<ResAutocrop> getCroppedImage(Map<String, RequestBody> params, MultipartBody.Part image,String companyId, String token);
}
