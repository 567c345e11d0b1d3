/*
 * Declares the version-one REST endpoints as a Retrofit interface: Retrofit builds an
 * implementation whose methods each send one HTTP request and hand back the decoded body. Most
 * calls return an RxJava Single, so nothing is sent until it is subscribed, while uploadIDVideo
 * has the shape of a Kotlin suspend function, taking a Continuation and returning Object. Most
 * calls take the access token as the Authorization header and the language as the ln query
 * parameter, so callers supply both on each call. Paths are relative to the Retrofit base URL,
 * except the master-list download, which names an absolute address, and getXmlFiles, which takes
 * its whole URL per call.
 */
package networkmanager.v1;

import kotlin.coroutines.Continuation;

import datamanager.model.autocrop.ResAutocrop;
import datamanager.model.config.ResGetConfig;
import datamanager.model.customer.CustomerNewInfo;
import datamanager.model.customer.ReqCreateCustomer;
import datamanager.model.customer.ResCustomerDetail;
import datamanager.model.customer.UpdatedCustomer;
import datamanager.model.digitalcontract.City;
import datamanager.model.digitalcontract.CompanyForm;
import datamanager.model.digitalcontract.Country;
import datamanager.model.digitalcontract.Province;
import datamanager.model.id_video.IDVideoUploadResponse;
import datamanager.model.login.ReqLogin;
import datamanager.model.login.ResLogin;
import datamanager.model.upload.ReqNfcOnly;
import datamanager.model.upload.ResUploadSuccess;
import datamanager.model.upload.bio_login.request.ReqBioLogin;
import datamanager.model.upload.bio_login.response.ResBioLogin;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import io.reactivex.Single;
import io.reactivex.Single;

public interface AmaniAPIV1 {

    //Login Request
    @POST("user/login/")
    Single<ResLogin> loginReq(@Body ReqLogin create_token_request, @Query("ln") String lang);

    //Create Customer Request
    @POST("customer")
    Single<ResCustomerDetail> createCustomerReq(@Body ReqCreateCustomer createCustomerRequest, @Header("Authorization") String token, @Query("ln") String lang);

    //Nfc only upload Request
    @POST("customer/{CustomerId}/nfc")
    Single<ResUploadSuccess> uploadNfcOnly(@Body ReqNfcOnly createCustomerRequest, @Path("CustomerId") String customerId, @Header("Authorization") String token, @Query("ln") String lang);


    //Image     Cropping Request
    @Multipart
    @POST("engine/autocapture")
    Single<ResAutocrop> getCroppedImage(@PartMap Map<String, RequestBody> params, @Part MultipartBody.Part file, @Header("Authorization") String token, @Query("ln") String lang);


    //German CSCA master list download
    @GET("https://www.bsi.bund.de/SharedDocs/Downloads/DE/BSI/ElekAusweise/CSCA/GermanMasterList.zip?__blob=publicationFile&v=91")
    @Streaming
    @Headers("Content-type: text/xml; charset=utf-8")
    Single<ResponseBody> getGermanMasterList();

    //Image Upload Request
    @Multipart
    @POST("recognition/web/upload")
    Single<ResUploadSuccess> uploadImage(@PartMap Map<String, RequestBody> params, @Part List<MultipartBody.Part> file, @Header("Authorization") String token, @Query("ln") String lang);


    @GET
    @Streaming
    @Headers("Content-type: text/plain; charset=utf-8")
    Single<ResponseBody> getXmlFiles(@Url() String url, @Header("Authorization") String token);

    /**
     * Loads the app configuration of one company; the companyId fills the {id} path segment.
     */
    @GET("company/{id}/app_configs")
    Single<ResGetConfig> getConfig(@Path("id") String companyId, @Header("Authorization") String token, @Query("ln") String lang);


    /**
     * The Continuation parameter and Object return are the form a Kotlin suspend function takes,
     * so Retrofit completes the continuation with the decoded IDVideoUploadResponse instead of
     * returning a Single. The multipart body is sent whole as the request body.
     */
    @POST("idvideo")
    Object uploadIDVideo(@Body MultipartBody formBody, @Header("Authorization") String token, @Query("ln") String lang,
                         Continuation<? super IDVideoUploadResponse> continuation);

    //Get Countries Request
    @GET("country")
    Single<List<Country>> getCountries(@Header("Authorization") String token, @Query("ln") String lang);

    //Get Cities Request
    @GET("country/{countryId}/city")
    Single<List<City>> getCities(@Path("countryId") String countryId, @Header("Authorization") String token, @Query("ln") String lang);

    //Get Provinces Request
    @GET("country/{countryId}/city/{cityId}/province")
    Single<List<Province>> getProvinces(@Path("countryId") String countryId, @Path("cityId") String cityId, @Header("Authorization") String token, @Query("ln") String lang);


    //get Physical Contract Form Request
    @GET("company_forms/{formId}/customer/{customerId}/file")
    Single<CompanyForm> getPhysicalContract(@Path("formId") String formId, @Path("customerId") String customerId, @Header("Authorization") String token, @Query("ln") String lang);

    //get Digital Contract Form Request
    @GET("company_forms/{formId}/customer/{customerId}/file?html=true")
    Single<CompanyForm> getCompanyForm(@Path("formId") String formId, @Path("customerId") String customerId, @Header("Authorization") String token, @Query("ln") String lang);



    /**
     * Posts to the same customer path as createCustomerReq; only the body type and the expected
     * response type differ.
     */
    @POST("customer")
    Single<UpdatedCustomer> updateCustomerInfo(@Body CustomerNewInfo update_customer_request, @Header("Authorization") String token, @Query("ln") String lang);

    /**
     * Unlike the neighbouring calls, the language comes before the token in the parameter list, so
     * positional callers must pass them in this order.
     */
    @GET("customer/detail/{customerId}")
    Single<ResCustomerDetail> getCustomerDetail(@Path("customerId") String customerId, @Query("ln") String lang, @Header("Authorization") String token );

    /**
     * Sends a ReqBioLogin body to the api/login/ path and decodes a ResBioLogin.
     */
    @POST("api/login/")
    Single<ResBioLogin> uploadImageBIO(@Body ReqBioLogin request, @Header("Authorization") String token, @Query("ln") String lang);

    /**
     * Returns the raw ResponseBody, so the caller parses the status itself; no ln parameter is
     * sent.
     */
    @GET("customer/{customer_id}/status")
    Single<ResponseBody> getCustomerStatus(@Path("customer_id") String customerId, @Header("Authorization") String token);

}
