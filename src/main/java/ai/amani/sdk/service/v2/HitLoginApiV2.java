/*
 * Runs an SDK login as a chain of asynchronous calls that pass state through SessionManager
 * instead of return values. startLogin picks the entry path: a supplied JWT is decoded and its
 * customer and company ids are stored, or else the stored email and password go to the login API,
 * whose company id and access token are stored. Both paths then reach createProfileFromSession,
 * which posts a profile. The token from that response is stored and used to load the company
 * config. A successful config load starts the socket connection and reports true to the login
 * callback, while a failed request reports false and raises an error event.
 */
package ai.amani.sdk.service.v2;

import kotlin.collections.CollectionsKt;


import io.reactivex.Single;

import ai.amani.base.util.SessionManager;
import ai.amani.base.util.TokenDecoder;
import ai.amani.base.util.UrlGenerator;
import ai.amani.base.utility.AppUtility;
import ai.amani.base.utility.TextUtility;
import ai.amani.sdk.interfaces.AmaniEventCallBack;
import ai.amani.sdk.interfaces.ILoginCallBack;
import ai.amani.sdk.mapper.AmaniEventMapper;
import ai.amani.sdk.model.amani_events.error.AmaniError;
import ai.amani.sdk.modules.amani_events.AmaniEvent;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Log;

import datamanager.model.config.ResGetConfig;
import datamanager.v2.model.login.CustomerInfoV2;
import datamanager.v2.model.login.ReqLoginV2;
import datamanager.v2.model.login.ResLoginV2;
import datamanager.v2.model.profile.create.request.ReqProfile;
import datamanager.v2.model.profile.create.response.ResCreateProfile;
import datamanager.v2.repomanager.config.ConfigV2;
import datamanager.v2.repomanager.login.LoginImpV2;
import datamanager.v2.repomanager.profile.CustomerImpV2;
import datamanager.v2.repomanager.socket.SocketImp;

import networkmanager.v2.WebSocketManager;
import networkmanager.v2.listener.SocketFailureListener;

/**
 * Runs the login flow: login or token decoding, profile creation, config loading and socket connection.
 */
public final class HitLoginApiV2 {
    public static final String TAG = HitLoginApiV2.class.getName();
    /**
     * Read by every result handler below, so it must be set before any request starts.
     */
    public ILoginCallBack loginCallBack;
    /**
     * Filled in LoginFunction and used only when connectSocket opens a new connection.
     */
    public String socketUrl = "";
    public WebSocketManager webSocketManager;

    public HitLoginApiV2() {
    }

    /**
     * Checks the login or creates the profile
     *
     * @param jwt        token of an existing session, decoded when present
     * @param loginCB    callback to be called once api's called
     */
    @SuppressLint("CheckResult")
    public void LoginFunction(String jwt, ILoginCallBack loginCB) {
        // Set first because startLogin may call the callback synchronously when the JWT cannot be
        // decoded.
        setILoginCallBack(loginCB);
        webSocketManager = new WebSocketManager();

        // WebSocket
        socketUrl = UrlGenerator.INSTANCE.generateSocketURL();

        // Exceptions thrown while starting the requests are printed and swallowed, and in that
        // case the callback is never called.
        try {
            startLogin(jwt);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the socket fails, a new socket token is fetched from the current session token and
        // the existing connection is refreshed (refresh = true) instead of re-initialised.
        webSocketManager.sharedInstance().setFailureListener(new SocketFailureListener() {
            @Override
            public void onFailure(int status) {
                Log.d(TAG, "Web socket failure code: " + status);
                connectSocket(SessionManager.getToken(), true);
            }
        });
    }

    /**
     * Api call to create customer profile
     *
     * @param reqProfile create profile request model
     */
    @SuppressLint("CheckResult")
    public void createProfile(ReqProfile reqProfile) {
        final CustomerImpV2 privacyImp = new CustomerImpV2();
        // Uses whatever token SessionManager holds at this point. On the credentials path that is
        // the access token that loginReq stored.
        final Single<ResCreateProfile> privacyPolicyReq = privacyImp.createProfileReq(reqProfile, "Bearer " + SessionManager.getToken(), SessionManager.getLanguage());
        privacyPolicyReq.subscribe(result -> {
            String token = null;
            SessionManager.setCustomerIdV2(result != null ? result.getId() : null);
            if (result != null) {
                token = result.getAccess();
            }
            // The profile's access token replaces the previous session token, so the config
            // request that follows uses it. A null result stores null.
            SessionManager.setToken(token);
            // The company id comes from either the login response or the decoded JWT, depending on
            // which path ran.
            loadConfig(
                    SessionManager.getCompanydId(),
                    token
            );
        }, throwable -> {
            ILoginCallBack loginCallBack = HitLoginApiV2.this.getILoginCallBack();
            assert loginCallBack != null;
            loginCallBack.cb(false);

            AmaniEventCallBack cb = AmaniEvent.Companion.getEvent();
            if(cb != null) {
                // Each failure is reported as a one-element list holding the mapped throwable,
                // tagged with the step that failed.
                cb.onError("LOGIN",CollectionsKt.listOf(new AmaniError[]{throwable != null ? AmaniEventMapper.INSTANCE.asAmaniError(throwable) : null}));
            }
        });
    }

    /**
     * Function returning call back instance
     */
    public ILoginCallBack getILoginCallBack() {
        return loginCallBack;
    }

    /**
     * Api call to login and get the company id and token
     *
     * @param reqLogin login request model
     */
    @SuppressLint("CheckResult")
    public void loginReq(ReqLoginV2 reqLogin) {
        final LoginImpV2 loginImp = new LoginImpV2();
        final Single<ResLoginV2> loginReq = loginImp.loginReq(reqLogin, SessionManager.getLanguage());
        loginReq.subscribe(result -> {
            // Both values must be stored before createProfileFromSession, because createProfile
            // and loadConfig read them back from SessionManager.
            SessionManager.setCompanyId(result != null ? result.getCompanyId() : null);
            SessionManager.setToken(result != null ? result.getAccess() : null);

            createProfileFromSession();
        }, throwable -> {
            ILoginCallBack loginCallBack = HitLoginApiV2.this.getILoginCallBack();
            assert loginCallBack != null;
            loginCallBack.cb(false);


            AmaniEventCallBack cb = AmaniEvent.Companion.getEvent();
            if(cb != null) {
                cb.onError("LOGIN",CollectionsKt.listOf(new AmaniError[]{throwable != null ? AmaniEventMapper.INSTANCE.asAmaniError(throwable) : null}));
            }
        });
    }

    /**
     * Function to set the call back instance
     *
     * @param loginCallBack cb instance
     */
    public void setILoginCallBack(ILoginCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
    }

    /**
     * Function to load the configuration of current company
     *
     * @param accountId id of current company
     */
    @SuppressLint("CheckResult")
    public void loadConfig(String accountId, final String socketToken) {
        final ConfigV2 configReq = new ConfigV2();
        // The header uses the session token, while socketToken is only passed on to connectSocket.
        // From createProfile both carry the same stored value.
        final Single<ResGetConfig> configApiCall = configReq.getConfig(accountId, "Bearer " + SessionManager.getToken());
        configApiCall.subscribe(result -> {

            SessionManager.setStepConfig(result);

            SessionManager.setGeneralConfig(result != null ? result.getGeneralConfigs() : null);
            // Each colour falls back to "#ffffff" on its own. For example, if the config has no
            // app background but sets a top bar colour, the app background is white and the top
            // bar uses the configured colour.
            SessionManager.setTheme(
                    result != null && result.getGeneralConfigs() != null && result.getGeneralConfigs().getAppBackground() != null ? result.getGeneralConfigs().getAppBackground() : "#ffffff",
                    result != null && result.getGeneralConfigs() != null && result.getGeneralConfigs().getTopBarBackground() != null ? result.getGeneralConfigs().getTopBarBackground() : "#ffffff",
                    null);

            // Only starts the socket request. The callback below reports true without waiting, and
            // a socket failure surfaces only as a "SOCKET" event.
            connectSocket(socketToken, false);

            ILoginCallBack loginCallBack = HitLoginApiV2.this.getILoginCallBack();
            assert loginCallBack != null;
            loginCallBack.cb(true);

        }, throwable -> {
            ILoginCallBack loginCallBack = HitLoginApiV2.this.getILoginCallBack();
            assert loginCallBack != null;
            loginCallBack.cb(false);

            AmaniEventCallBack cb = AmaniEvent.Companion.getEvent();
            if(cb != null) {
                cb.onError("CONFIG",CollectionsKt.listOf(new AmaniError[]{throwable != null ? AmaniEventMapper.INSTANCE.asAmaniError(throwable) : null}));
            }
        });
    }

    /**
     * Exchanges a bearer token for a socket token. When refresh is false the connection is
     * initialised with socketUrl; when it is true the existing shared connection is refreshed with
     * the new token.
     */
    public void connectSocket(String socketToken, final boolean refresh) {

        new SocketImp().getSocketToken("Bearer " + socketToken)
                .subscribe(resSocketToken -> {
                    // The socket token is the first component of the response.
                    String socketToken1 = resSocketToken.component1();
                    if (refresh) {
                        Log.d(TAG, "getSocketTokenV2: refreshed socket token");
                        webSocketManager.sharedInstance().refreshConnection(socketToken1).connect();
                    } else {
                        Log.d(TAG, "getSocketTokenV2: socket token");
                        webSocketManager.sharedInstance().init(socketUrl, socketToken1).connect();
                    }
                }, throwable -> {

                    AmaniEventCallBack cb = AmaniEvent.Companion.getEvent();
                    if(cb != null) {
                        cb.onError("SOCKET",CollectionsKt.listOf(new AmaniError[]{throwable != null ? AmaniEventMapper.INSTANCE.asAmaniError(throwable) : null}));
                    }
                });
    }

    /**
     * Builds the profile request from session data and sends it through createProfile.
     */
    public void createProfileFromSession() {
        String cardNum;
        // TextUtils.isEmpty is also true for null, so a null or empty stored card number leads to
        // a generated one. It is saved so that later profile calls reuse the same number.
        if ((TextUtils.isEmpty(SessionManager.getCardNum()) && TextUtils.isEmpty(SessionManager.getCardNum())) || SessionManager.getCardNum() == null) {
            cardNum = AppUtility.random();
            SessionManager.setCardNum(cardNum);
        } else {
            cardNum = SessionManager.getCardNum();
        }

        String email = null;
        String phone = null;
        String fullName = null;

        // Contact details are sent only when isNullOrEmpty returns false for the three stored
        // values. Otherwise email, phone and full name all stay null.
        if(!TextUtility.INSTANCE.isNullOrEmpty(SessionManager.getUserFullName(),SessionManager.getUserEmail(),SessionManager.getUserPhoneNumber())){
            email = SessionManager.getUserEmail();
            phone = SessionManager.getUserPhoneNumber();
            fullName = SessionManager.getUserFullName();
        }

        // The constructor argument order is email, card number, full name, phone.
        createProfile(new ReqProfile(email, cardNum, fullName, phone));
    }

    /**
     * Chooses between the JWT path and the stored-credentials path.
     */
    public void startLogin(String jwt) {
        TokenDecoder tokenDecoder = new TokenDecoder();
        if (jwt != null) {
            final CustomerInfoV2 customerInfoV2 = tokenDecoder.decodeV2Token(jwt);
            // An undecodable token reports false right away, and no request is made.
            if (customerInfoV2 == null) {
                assert loginCallBack != null;
                loginCallBack.cb(false);
                return;
            }
            // This path stores the ids but not a token, so the profile request uses the token
            // already in the session.
            SessionManager.setCustomerIdV2(customerInfoV2.getCustomerId());
            SessionManager.setCompanyId(customerInfoV2.getCompanyId());
            createProfileFromSession();
        } else if ((SessionManager.getEmail() != null) && (SessionManager.getPassword() != null)) {
            loginReq(new ReqLoginV2(SessionManager.getPassword(), SessionManager.getEmail()));
        }
    }
}
