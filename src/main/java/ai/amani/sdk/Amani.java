/*
 * Process-wide SDK entry point built around one lazily created instance. The static init creates
 * that instance under a class lock, then sets up preferences, upload source and API version,
 * builds the server URL and prepares the network client and OpenCV. sharedInstance hands out the
 * instance and throws until init or initBio has run. The initAmani overloads then store the
 * session fields in SessionManager, start a v1 or v2 login chosen by the shared VERSION, and
 * refresh the master list. The remaining methods give access to the per-feature modules.
 */
package ai.amani.sdk;

import ai.amani.base.util.AppPreferences;
import ai.amani.base.util.MasterListService;
import ai.amani.base.util.SessionManager;
import ai.amani.base.util.UrlGenerator;
import ai.amani.base.utility.AmaniVersion;
import ai.amani.sdk.interfaces.ILoginCallBack;
import ai.amani.sdk.model.exception.AmaniException;
import ai.amani.sdk.modules.amani_events.AmaniEvent;
import ai.amani.sdk.modules.bio_login.BioLogin;
import ai.amani.sdk.modules.config.app.AppConfig;
import ai.amani.sdk.modules.config.country.CountryList;
import ai.amani.sdk.modules.customer.detail.CustomerDetail;
import ai.amani.sdk.modules.customer.update.CustomerUpdate;
import ai.amani.sdk.modules.document.Document;
import ai.amani.sdk.modules.document_capture.IDCapture;
import ai.amani.sdk.modules.nfc.NFC;
import ai.amani.sdk.modules.questionnaire.Questionnaire;
import ai.amani.sdk.modules.selfie.auto_capture.AutoSelfieCapture;
import ai.amani.sdk.modules.selfie.manual_capture.Selfie;
import ai.amani.sdk.modules.selfie.pose_estimation.SelfiePoseEstimation;
import ai.amani.sdk.modules.signature.Signature;
import ai.amani.sdk.modules.video_call.VideoCall;
import ai.amani.sdk.service.login.HitLoginApi;
import ai.amani.sdk.service.upload.ErrorConstants;
import ai.amani.sdk.service.v2.HitLoginApiV2;

import android.app.Activity;
import android.content.Context;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

import networkmanager.common.network.NetworkManagerClient;
import networkmanager.common.network.SSLPinningManager;

import org.opencv.android.OpenCVLoader;

@Instrumented
public class Amani {

    public static Integer certificate;
    /**
     * Volatile so that the unlocked null checks in init and sharedInstance see a fully constructed
     * instance published by another thread.
     */
    static volatile Amani sAmani;
    /**
     * Starts as the KYC upload value and is replaced by init when a source is given, or by
     * setUploadSource.
     */
    public String uploadSource = UploadSource.KYC.getUploadValue();
    /**
     * Shared by all callers; init overwrites it before building the URL, and initAmani and
     * masterList read it to pick the login API and master list.
     */
    public static AmaniVersion VERSION = AmaniVersion.V1;

    private final MasterListService masterListService;

    /**
     * Keeps the application context rather than the caller's context, which may be an activity.
     */
    private Amani(Context context) {
        Context app_context = context.getApplicationContext();
        masterListService = new MasterListService(app_context);
    }

    /**
     * The shorter overloads pass null for what they omit; a null source or version leaves the
     * defaults above in place.
     */
    public static void init(Context context, String serverParam) {
        init(context, serverParam, null, null, null);
    }

    public static void init(Context context, String serverParam, String appKey) {
        init(context, serverParam, appKey, null, null);
    }

    public static void init(Context context, String serverParam, AmaniVersion version) {
        init(context, serverParam, null, version, null);
    }

    public static void init(Context context, String serverParam, UploadSource source) {
        init(context, serverParam, null, null, source);
    }

    public static void init(Context context, String serverParam,String appKey, AmaniVersion version, UploadSource source) {
        // The outer check skips the lock once an instance exists, so any later init call does
        // nothing, even with different parameters.
        if (sAmani == null) {
            synchronized (Amani.class) {
                // Rechecks under the lock because another thread may have created the instance
                // while this one waited.
                if (sAmani != null) return;
                // Assigned before the server parameter is checked, so sAmani stays set even when
                // the URL is rejected below, and later init calls return at once.
                sAmani = new Amani(context);

                AppPreferences.init(context);

                // sharedInstance works here because sAmani is already set, and its synchronized
                // block re-enters the lock this thread holds.
                if (source != null)
                    sharedInstance().uploadSource = source.getUploadValue();

                // Must come before URL generation, which depends on the version.
                if (version != null) VERSION = version;

                String url = UrlGenerator.INSTANCE.generateUrl(VERSION, serverParam);

                // Returns with the network client and OpenCV left uninitialised.
                if (url == null) {
                    LogInstrumentation.e("Amani", "Server param is invalid ");
                    return;
                }

                NetworkManagerClient.getInstance().init(context, url, appKey, VERSION);


                //OpenCV init
                boolean initTask = OpenCVLoader.initLocal();
                String log = "OpenCV failed";
                if ( initTask )
                    log = "OpenCV successful";
                LogInstrumentation.d("OpenCV", log);
            }
        }
    }

    /**
     * Any exception from pinning setup is replaced by the SDK's SSL certificate exception, and the
     * original cause is not kept.
     */
    public static void setSSLPinning(Context context, Integer certificate) throws AmaniException {
        try {
            SSLPinningManager.sharedInstance().init(context, certificate);
        } catch (Exception ignore) {
            throw ErrorConstants.Companion.getSSL_CERTIFICATE_EXCEPTION();
        }
    }

    /**
     * Unlike init, there is no lock and no URL check; the instance is created only if absent, but
     * bio login is set up on every call.
     */
    public static void initBio(Context context, String serverParam, String appKey) {
        if (sAmani == null) {
            sAmani = new Amani(context);

            AppPreferences.init(context);
        }
        NetworkManagerClient.getInstance().initBioLogin(context, serverParam, appKey);
    }

    /**
     * @throws RuntimeException Will be thrown if it was not initialized before use call
     */
    public static Amani sharedInstance() {
        // Fails before locking when neither init nor initBio has run.
        if (sAmani == null) {
            throw new RuntimeException("Amani not initialised");
        }

        // Taking the class lock makes the caller wait for an init still running on another thread.
        synchronized (Amani.class) {
            return sAmani;
        }
    }

    /**
     * A null source throws NullPointerException at getUploadValue.
     */
    public void setUploadSource(UploadSource source) {
        sharedInstance().uploadSource = source.getUploadValue();
    }

    public void setUploadSource(String uploadSource) {
        sharedInstance().uploadSource = uploadSource;
    }

    /**
     * These overloads forward to the twelve-argument token login, filling birth date, expiry,
     * document number, name, phone and email with empty strings; there geoLocation is unboxed, so
     * a null value throws NullPointerException.
     */
    public void initAmani(Activity activity, String cardNumber, String token, Boolean geoLocation, String language, ILoginCallBack iLoginCallBack) {
        initAmani(activity, cardNumber, token, "",
                "", "", geoLocation, language, "", "", "", iLoginCallBack);
    }

    /**
     * Omitting geoLocation means true.
     */
    public void initAmani(Activity activity, String cardNumber, String token, String language, ILoginCallBack iLoginCallBack) {
        initAmani(activity, cardNumber, token, "",
                "", "", true, language, "", "", "", iLoginCallBack);
    }

    /**
     * The extra password argument makes these overloads resolve to the thirteen-argument
     * credential form.
     */
    public void initAmani(Activity activity, String cardNumber, String email, String password, Boolean geoLocation, String language, ILoginCallBack iLoginCallBack) {
        initAmani(activity, cardNumber, email, password, "",
                "", "", geoLocation, language, "", "", "", iLoginCallBack);
    }

    public void initAmani(Activity activity, String cardNumber, String email, String password, String language, ILoginCallBack iLoginCallBack) {
        initAmani(activity, cardNumber, email, password, "","", "",true, language, "", "", "", iLoginCallBack);
    }

    public void initAmani(Activity activity, String cardNumber, String token, String birthDate, String expireDate, String documentNumber, String language, ILoginCallBack iLoginCallBack) {
        initAmani(activity, cardNumber, token, birthDate, expireDate, documentNumber,true, language, "", "", "", iLoginCallBack);
    }

    /**
     * Here email becomes the user's profile email and name the full name; no password is stored.
     */
    public void initAmani(Activity activity, String cardNumber, String token, String birthDate, String expireDate, String documentNumber, boolean geoLocation, String language, String name, String phoneNumber, String email, ILoginCallBack iLoginCallBack) {
        SessionManager.setCardNum(cardNumber);
        SessionManager.setToken(token);
        SessionManager.setBirthDate(birthDate);
        SessionManager.setExpireDate(expireDate);
        SessionManager.setDocumentNo(documentNumber);
        SessionManager.setLanguage(language);
        SessionManager.setGeoLocation(geoLocation);
        SessionManager.setUserEmail(email);
        SessionManager.setUserFullName(name);
        SessionManager.setUserPhoneNumber(phoneNumber);

        // A version string other than v1 or v2 sends no login request, and the callback is not
        // called from here, yet masterList still runs.
        switch (VERSION.getVersion()) {
            case "v1":
                // The token goes straight to the v1 login call.
                new HitLoginApi().LoginFunction(token, iLoginCallBack);
                break;
            case "v2":
                new HitLoginApiV2().LoginFunction(token, iLoginCallBack);
                break;
        }

        // Runs on every call, whichever login branch was taken.
        masterList();
    }

    public void initAmani(Activity activity, String cardNumber, String email, String password, String birthDate, String expireDate, String documentNumber, String language, ILoginCallBack iLoginCallBack) {
        initAmani(activity, cardNumber, email, password, birthDate, expireDate, documentNumber, true, language, "", "", "", iLoginCallBack);
    }

    public void initAmani(Activity activity, String cardNumber, String email, String password, String birthDate, String expireDate, String documentNumber, Boolean geoLocation, String language, String name, String phoneNumber, String userEmail, ILoginCallBack iLoginCallBack) {
        // setEmail stores the login email, separate from setUserEmail, which stores the profile
        // email passed as userEmail.
        SessionManager.setBirthDate(birthDate);
        SessionManager.setExpireDate(expireDate);
        SessionManager.setDocumentNo(documentNumber);
        SessionManager.setCardNum(cardNumber);
        SessionManager.setEmail(email);
        SessionManager.setPassword(password);
        SessionManager.setGeoLocation(geoLocation);
        SessionManager.setLanguage(language);
        SessionManager.setUserEmail(userEmail);
        SessionManager.setUserFullName(name);
        SessionManager.setUserPhoneNumber(phoneNumber);

        switch (VERSION.getVersion()) {
            case "v1":
                // Passes null as the token, unlike the token path; the email and password stored
                // above are the credentials set for this session.
                new HitLoginApi().LoginFunction(null, iLoginCallBack);
                break;
            case "v2":
                new HitLoginApiV2().LoginFunction(null, iLoginCallBack);
                break;
        }

        masterList();
    }

    /**
     * Clears the CSCA folder first, then starts the download for the current VERSION.
     */
    private void masterList() {
        masterListService.cleanCSCAFolder();
        masterListService.downloadGermanMasterList(VERSION);
    }

    /**
     * Builds a new AmaniEvent on every call, unlike the accessors below, which return each
     * module's shared instance.
     */
    public AmaniEvent AmaniEvent() {
        return new AmaniEvent();
    }

    /**
     * These accessors need an Amani instance to call them on, so in practice init or initBio must
     * have run first.
     */
    public IDCapture IDCapture() {
        return IDCapture.sharedInstance();
    }

    public Document Document() {
        return Document.sharedInstance();
    }

    public NFC ScanNFC() {
        return NFC.sharedInstance();
    }

    public Selfie Selfie() {
        return Selfie.sharedInstance();
    }

    public SelfiePoseEstimation SelfiePoseEstimation() {
        return SelfiePoseEstimation.sharedInstance();
    }

    public AutoSelfieCapture AutoSelfieCapture() {
        return AutoSelfieCapture.sharedInstance();
    }

    public CustomerUpdate CustomerInfo() {
        return CustomerUpdate.sharedInstance();
    }

    public CustomerDetail CustomerDetail() {
        return CustomerDetail.sharedInstance();
    }

    public VideoCall VideoCall() {
        return VideoCall.sharedInstance();
    }

    public Questionnaire Questionnaire() {
        return Questionnaire.sharedInstance();
    }

    public Signature Signature() {
        return Signature.sharedInstance();
    }

    public AppConfig AppConfig() {
        return AppConfig.sharedInstance();
    }

    public CountryList CountryList() {
        return CountryList.sharedInstance();
    }

    public BioLogin BioLogin() {
        return BioLogin.sharedInstance();
    }
}
