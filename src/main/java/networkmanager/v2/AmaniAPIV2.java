/*
 * Declares the version-two REST endpoints as a Retrofit interface, each method sending one HTTP
 * request and decoding the reply. Most return an RxJava Single that sends only on subscription.
 * The questionnaire, video-record and OTP calls take a Continuation and return Object, the shape
 * of Kotlin suspend functions, and those typed Continuation<? super Unit> yield no body to use.
 * The language mostly travels in the Accept-Language header rather than the ln query parameter,
 * though uploadImage still uses ln. The token goes in the Authorization header on every call
 * except loginReq and the master-list download.
 */
package networkmanager.v2;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import datamanager.model.config.ResGetConfig;
import datamanager.model.digitalcontract.City;
import datamanager.model.digitalcontract.CompanyForm;
import datamanager.model.digitalcontract.Country;
import datamanager.model.digitalcontract.Province;
import datamanager.model.upload.ReqNfcOnly;
import datamanager.model.upload.ResUploadSuccess;
import datamanager.model.upload.bio_login.request.ReqBioLogin;
import datamanager.v2.model.ResSocketToken;
import datamanager.v2.model.auto_crop.ReqAutoCropV2;
import datamanager.v2.model.auto_crop.ResAutoCropV2;
import datamanager.v2.model.login.ReqLoginV2;
import datamanager.v2.model.login.ResLoginV2;
import datamanager.v2.model.otp.email.SubmitEmailOTPRequest;
import datamanager.v2.model.otp.phone.SubmitPhoneOTPRequest;
import datamanager.v2.model.profile.create.request.ReqProfile;
import datamanager.v2.model.profile.create.response.ResCreateProfile;
import datamanager.v2.model.profile.detail.response.ResProfileDetail;
import datamanager.v2.model.profile.update.ProfileAddressUpdate;
import datamanager.v2.model.questionnaire.QuestionnaireResponseModel;
import datamanager.v2.model.questionnaire.SubmitAnswerRequestModel;
import datamanager.v2.model.upload.response.ResUploadV2;
import datamanager.v2.model.video_record.VideoRecordResponseModel;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import io.reactivex.Single;
import io.reactivex.Single;

/**
 * Most request bodies are JSON models. The exceptions are uploadImage, which takes a prebuilt
 * RequestBody, and uploadVideoRecord, which takes a MultipartBody, so the caller assembles those
 * encodings itself. loginReq sends only its body, with no token or language, and getCroppedImage
 * now sends a JSON body instead of multipart parts.
 */
public interface AmaniAPIV2 {

    //Login Request
    @POST("user/login")
    Single<ResLoginV2> loginReq(@Body ReqLoginV2 create_token_request);

    //Create Profile Request
    @POST("profile")
    Single<ResCreateProfile> createProfileReq(@Body ReqProfile createProfileRequest, @Header("Authorization") String token);

    //Nfc only upload Request
    @POST("customer/{CustomerId}/nfc")
    Single<ResUploadSuccess> uploadNfcOnly(@Body ReqNfcOnly createCustomerRequest, @Path("CustomerId") String customerId, @Header("Authorization") String token, @Header("Accept-Language") String lang);



    //Document AutoCrop Request
    @POST("documentpage/mrz")
    Single<ResAutoCropV2> getCroppedImage(@Body ReqAutoCropV2 autoCropRequest, @Header("Authorization") String token, @Header("Accept-Language") String lang);


    //German CSCA master list download
    @GET("https://www.bsi.bund.de/SharedDocs/Downloads/DE/BSI/ElekAusweise/CSCA/GermanMasterList.zip?__blob=publicationFile&v=91")
    @Streaming
    @Headers("Content-type: text/xml; charset=utf-8")
    Single<ResponseBody> getGermanMasterList();

    //Image Upload Request
    @POST("document")
    Single<ResUploadV2> uploadImage(@Body RequestBody uploadImageBody, @Header("Authorization") String token, @Query("ln") String lang);

    @GET
    @Streaming
    @Headers("Content-type: text/plain; charset=utf-8")
    Single<ResponseBody> getXmlFiles(@Url() String url, @Header("Authorization") String token);

    /**
     * The content-type header is fixed by annotation. The language comes before the token in the
     * parameter list, the reverse of most calls here, so positional callers must keep this order.
     */
    @GET("company/{id}/config/app")
    @Headers("content-type: application/json")
    Single<ResGetConfig> getConfig(@Path("id") String companyId, @Header("Accept-Language") String lang, @Header("Authorization") String token);

    //Get Countries Request
    @GET("country")
    Single<List<Country>> getCountries(@Header("Authorization") String token, @Header("Accept-Language") String lang);

    //get Physical Contract Form Request
    @GET("company_forms/{formId}/customer/{customerId}/file")
    Single<CompanyForm> getPhysicalContract(@Path("formId") String formId, @Path("customerId") String customerId, @Header("Authorization") String token, @Header("Accept-Language") String lang);

    //get Digital Contract Form Request
    @GET("company_forms/{formId}/customer/{customerId}/file?html=true")
    Single<CompanyForm> getCompanyForm(@Path("formId") String formId, @Path("customerId") String customerId, @Header("Authorization") String token, @Header("Accept-Language") String lang);

    //Get Provinces Request
    @GET("country/{countryId}/city/{cityId}/province")
    Single<List<Province>> getProvinces(@Path("countryId") String countryId, @Path("cityId") String cityId, @Header("Authorization") String token, @Header("Accept-Language") String lang);

    //Get Cities Request
    @GET("country/{countryId}/city")
    Single<List<City>> getCities(@Path("countryId") String countryId, @Header("Authorization") String token, @Header("Accept-Language") String lang);

    /**
     * Posts with no body and only the Authorization header, decoding a ResSocketToken.
     */
    @POST("user/socket_token")
    Single<ResSocketToken> getSocketToken(@Header("Authorization") String token);

    /**
     * Uses PATCH on profile/{profile_id}, with the id as the last parameter after the body and the
     * token; no language is sent.
     */
    @PATCH("profile/{profile_id}")
    Single<ResProfileDetail> updateCustomerInfo(@Body ProfileAddressUpdate updateProfileRequest, @Header("Authorization") String token, @Path("profile_id") String profileId);

    /**
     * The parameter named customerId fills the profile path segment, and the language again comes
     * before the token.
     */
    @GET("profile/{customerId}")
    Single<ResProfileDetail> getProfileDetail(@Path("customerId") String customerId, @Header("Accept-Language") String lang, @Header("Authorization") String token);

    /**
     * Uses the same api/login/ path as version one, but the reply is decoded as ResUploadSuccess
     * and the language goes in Accept-Language.
     */
    @POST("api/login/")
    Single<ResUploadSuccess> uploadImageBIO(@Body ReqBioLogin request, @Header("Authorization") String token, @Header("Accept-Language") String lang);

    /**
     * Returns the raw body for the caller to parse and sends no language.
     */
    @GET("customer/{customer_id}/status")
    Single<ResponseBody> getCustomerStatus(@Path("customer_id") String customerId, @Header("Authorization") String token);


    //Get Questions Request
    @GET("questionnaire/questions")
    Object getQuestions(@Header("Authorization") String token, Continuation<? super QuestionnaireResponseModel> continuation);

    //Submit Answer Request
    @POST("questionnaire/answer")
    Object submitAnswer(@Body SubmitAnswerRequestModel answer, @Header("Authorization") String token, Continuation<? super Unit> continuation);


    //Upload Video Record Request
    @POST("videorecord")
    Object uploadVideoRecord(@Body MultipartBody formBody, @Header("Authorization") String token, @Header("Accept-Language") String lang, Continuation<? super VideoRecordResponseModel> continuation);


    //Send Phone OTP Request
    @POST("profile/phone_otp/send")
    Object sendPhoneOTP(@Header("Authorization") String token, Continuation<? super Unit> continuation);

    //Send Email OTP Request
    @POST("profile/email_otp/send")
    Object sendEmailOTP(@Header("Authorization") String token, Continuation<? super Unit> continuation);

    //Submit Phone OTP Request
    @POST("profile/phone_otp/submit")
    Object submitPhoneOTP(@Body SubmitPhoneOTPRequest otpRequest, @Header("Authorization") String token, Continuation<? super Unit> continuation);

    //Submit Email OTP Request
    @POST("profile/email_otp/submit")
   Object submitEmailOTP(@Body SubmitEmailOTPRequest otpRequest, @Header("Authorization") String token, Continuation<? super Unit> continuation);
}
