/*
 * Signs a user in and prepares their session through a chain of asynchronous requests, each
 * started from the success handler of the one before. LoginFunction stores the callback, and
 * loginWithToken then either decodes a given token into customer and company ids or logs in with
 * the stored email and password. Both routes reach prepareAndCreateCustomer, whose request on
 * success stores the customer token and then fetches the company config. Only a successful config
 * fetch reports true; each request's error handler reports false and passes the error to the
 * profile use case. SessionManager is the shared state that every step reads and writes, so each
 * request uses values saved by the step before it.
 */
package ai.amani.sdk.service.login;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import ai.amani.base.util.SessionManager;
import ai.amani.base.util.TokenDecoder;
import ai.amani.base.utility.AppUtility;
import ai.amani.base.utility.TextUtility;
import ai.amani.sdk.interfaces.ILoginCallBack;
import ai.amani.sdk.modules.amani_events.AmaniEvent;
import ai.amani.sdk.service.FetchProfileInfoToListenerUseCase;

import android.text.TextUtils;

import datamanager.model.config.GeneralConfigs;
import datamanager.model.config.ResGetConfig;
import datamanager.model.config.StepConfig;
import datamanager.model.customer.ReqCreateCustomer;
import datamanager.model.customer.ResCustomerDetail;
import datamanager.model.login.CustomerInfoModel;
import datamanager.model.login.ReqLogin;
import datamanager.model.login.ResLogin;
import datamanager.repomanager.config.Config;
import datamanager.repomanager.customer.CustomerImp;
import datamanager.repomanager.login.LoginImp;

public final class HitLoginApi {
    /**
     * Set by LoginFunction or the setter; every handler reads it through a non-null check, which
     * throws if it was never set.
     */
    public ILoginCallBack loginCallBack;
    /**
     * Created anew on each LoginFunction call; error handlers pass throwables to it, and the
     * config handler invokes it once login completes.
     */
    public FetchProfileInfoToListenerUseCase fetchProfileUseCase;

    /**
     * Entry point of the chain; the result arrives later through loginCallBack, not on return.
     */
    public final void LoginFunction(String token, ILoginCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
        this.fetchProfileUseCase = new FetchProfileInfoToListenerUseCase(AmaniEvent.Companion.getEvent());
        // Exceptions thrown while starting the chain, such as a non-numeric customer id in the
        // token, are caught here and reported as false; errors from the asynchronous requests go
        // to their own handlers instead.
        try {
            loginWithToken(token);
        } catch (Exception e) {
            e.printStackTrace();
            if (this.loginCallBack != null) {
                this.loginCallBack.cb(false);
            }
        }
    }

    public final void createCustomer(ReqCreateCustomer reqBodyCustomer) {
        CustomerImp customerImp = new CustomerImp();
        // Authorization is the stored session token with a "token " prefix.
        String authorization = "token " + SessionManager.getToken();
        String language = SessionManager.getLanguage();
        var apiCallCreateCustomerReq = customerImp.createCustomerReq(reqBodyCustomer, authorization, language);
        final class OnCustomerCreated extends Lambda implements Function1 {
            public OnCustomerCreated() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((ResCustomerDetail) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(ResCustomerDetail result) {
                Intrinsics.checkNotNullParameter(result, "result");
                Number id2 = result.getId();
                Intrinsics.checkNotNullExpressionValue(id2, "result.id");
                // The new customer's id and token replace the session values, so the config
                // request that follows carries the customer token.
                SessionManager.setCustomerId(id2.intValue());
                SessionManager.setToken(result.getCustomerToken());
                HitLoginApi hitLoginApi = HitLoginApi.this;
                // The company id saved earlier, from the decoded token or the login response,
                // becomes the config key.
                String companydId = SessionManager.getCompanydId();
                Intrinsics.checkNotNullExpressionValue(companydId, "getCompanydId()");
                hitLoginApi.fetchConfig(companydId);
            }
        }
        OnCustomerCreated onCustomerCreated = new OnCustomerCreated();
        final class OnCreateCustomerError extends Lambda implements Function1 {
            public OnCreateCustomerError() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable throwable) {
                ILoginCallBack iLoginCallBack = HitLoginApi.this.getILoginCallBack();
                Intrinsics.checkNotNull(iLoginCallBack);
                iLoginCallBack.cb(false);
                FetchProfileInfoToListenerUseCase fetchProfileInfoToListenerUseCase = HitLoginApi.this.fetchProfileUseCase;
                Intrinsics.checkNotNull(fetchProfileInfoToListenerUseCase);
                Intrinsics.checkNotNull(throwable);
                fetchProfileInfoToListenerUseCase.onError(throwable, "LOGIN");
            }
        }
        OnCreateCustomerError onCreateCustomerError = new OnCreateCustomerError();
        // Subscribing starts the request and routes its result or error to the two handlers above.
        apiCallCreateCustomerReq.subscribe(result -> onCustomerCreated.invoke(result), error -> onCreateCustomerError.invoke(error));
    }

    public final ILoginCallBack getILoginCallBack() {
        return this.loginCallBack;
    }

    /**
     * Logs in with email and password; on success it saves the token and company id, then moves on
     * to customer creation.
     */
    public final void loginReq(ReqLogin reqLoginBody) {
        LoginImp loginImp = new LoginImp();
        String language = SessionManager.getLanguage();
        var apiCallLoginReq = loginImp.loginReq(reqLoginBody, language);
        final class OnLoggedIn extends Lambda implements Function1 {
            public OnLoggedIn() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((ResLogin) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(ResLogin result) {
                Intrinsics.checkNotNullParameter(result, "result");
                SessionManager.setToken(result.getToken());
                // Saved as a string before customer creation so that fetchConfig can read it back
                // later as its key.
                SessionManager.setCompanyId(result.getCompanyId().toString());
                HitLoginApi.this.prepareAndCreateCustomer();
            }
        }
        OnLoggedIn onLoggedIn = new OnLoggedIn();
        final class OnLoginError extends Lambda implements Function1 {
            public OnLoginError() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable throwable) {
                ILoginCallBack iLoginCallBack = HitLoginApi.this.getILoginCallBack();
                Intrinsics.checkNotNull(iLoginCallBack);
                iLoginCallBack.cb(false);
                FetchProfileInfoToListenerUseCase fetchProfileInfoToListenerUseCase = HitLoginApi.this.fetchProfileUseCase;
                Intrinsics.checkNotNull(fetchProfileInfoToListenerUseCase);
                Intrinsics.checkNotNull(throwable);
                fetchProfileInfoToListenerUseCase.onError(throwable, "LOGIN");
            }
        }
        OnLoginError onLoginError = new OnLoginError();
        apiCallLoginReq.subscribe(result -> onLoggedIn.invoke(result), error -> onLoginError.invoke(error));
    }

    public final void setILoginCallBack(ILoginCallBack loginCallBack) {
        this.loginCallBack = loginCallBack;
    }

    public final void loginWithToken(String token) {
        TokenDecoder tokenDecoder = new TokenDecoder();
        // A supplied token takes precedence over any stored credentials.
        if (token != null) {
            CustomerInfoModel customerInfoModelDecode = tokenDecoder.decode(token);
            // An undecodable token reports false at once, with no network call and without
            // notifying the profile use case.
            if (customerInfoModelDecode == null) {
                ILoginCallBack iLoginCallBack = this.loginCallBack;
                Intrinsics.checkNotNull(iLoginCallBack);
                iLoginCallBack.cb(false);
                return;
            } else {
                // parseInt throws on a non-numeric id; LoginFunction catches that and reports
                // false.
                SessionManager.setCustomerId(Integer.parseInt(customerInfoModelDecode.customerId));
                SessionManager.setCompanyId(String.valueOf(customerInfoModelDecode.companyId));
                prepareAndCreateCustomer();
                return;
            }
        }
        // With no token and no stored email or password the method simply returns, so the callback
        // is never invoked.
        if (SessionManager.getEmail() == null || SessionManager.getPassword() == null) {
            return;
        }
        String email = SessionManager.getEmail();
        Intrinsics.checkNotNullExpressionValue(email, "getEmail()");
        String password = SessionManager.getPassword();
        Intrinsics.checkNotNullExpressionValue(password, "getPassword()");
        loginReq(new ReqLogin.Builder().withEmail(email).withPassword(password).build());
    }

    public final void prepareAndCreateCustomer() {
        String cardNum;
        // A random card number is generated and saved when none is stored, so later logins reuse
        // the same value.
        if (TextUtils.isEmpty(SessionManager.getCardNum()) && TextUtils.isEmpty(SessionManager.getCardNum()) || SessionManager.getCardNum() == null) {
            String strRandom = AppUtility.random();
            Intrinsics.checkNotNullExpressionValue(strRandom, "random()");
            cardNum = strRandom;
            SessionManager.setCardNum(strRandom);
        } else {
            cardNum = SessionManager.getCardNum();
            Intrinsics.checkNotNullExpressionValue(cardNum, "getCardNum()");
        }
        String userEmail;
        String userPhoneNumber;
        String userFullName;
        // The three contact details go together or not at all: when isNullOrEmpty is true for the
        // set, all three are sent as null.
        if (!TextUtility.INSTANCE.isNullOrEmpty(SessionManager.getUserFullName(), SessionManager.getUserEmail(), SessionManager.getUserPhoneNumber())) {
            userEmail = SessionManager.getUserEmail();
            userPhoneNumber = SessionManager.getUserPhoneNumber();
            userFullName = SessionManager.getUserFullName();
        } else {
            userEmail = null;
            userPhoneNumber = null;
            userFullName = null;
        }
        ReqCreateCustomer reqCreateCustomerBuild = new ReqCreateCustomer.Builder().withIdCardNumber(cardNum).withName(userFullName).withEmail(userEmail).withPhone(userPhoneNumber).build();
        Intrinsics.checkNotNullExpressionValue(reqCreateCustomerBuild, "Builder()\n              …\n                .build()");
        createCustomer(reqCreateCustomerBuild);
    }

    public final void fetchConfig(String key) {
        Config config = new Config();
        // Uses whichever token was stored last, which after customer creation is the customer
        // token.
        String authorization = "token " + SessionManager.getToken();
        String language = SessionManager.getLanguage();
        var configCall = config.getConfig(key, authorization, language);
        final class OnConfigFetched extends Lambda implements Function1 {
            public OnConfigFetched() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((ResGetConfig) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(ResGetConfig result) {
                Intrinsics.checkNotNullParameter(result, "result");
                // The whole config is stored, and its general configs are also stored separately.
                SessionManager.setStepConfig(result);
                SessionManager.setGeneralConfig(result.getGeneralConfigs());
                GeneralConfigs generalConfigs = result.getGeneralConfigs();
                // Each colour falls back to "#ffffff" when the general configs or that colour are
                // missing; for example, a config with an app background but no top bar background
                // keeps the first and sets the second to "#ffffff".
                String appBackground = (generalConfigs != null ? generalConfigs.getAppBackground() : null) != null ? result.getGeneralConfigs().getAppBackground() : "#ffffff";
                GeneralConfigs generalConfigs1 = result.getGeneralConfigs();
                String topBarBackground = (generalConfigs1 != null ? generalConfigs1.getTopBarBackground() : null) != null ? result.getGeneralConfigs().getTopBarBackground() : "#ffffff";
                SessionManager.setTheme(appBackground, topBarBackground, null);
                // Every step's success flag is reset to "false", keyed by its id parsed to an int,
                // so a new login starts with no step marked successful.
                int size = result.getStepConfigs().size();
                for (int i = 0; i < size; i++) {
                    SessionManager.setSuccessResponse(Integer.parseInt(((StepConfig) result.getStepConfigs().get(i)).getId()), "false");
                }
                ILoginCallBack iLoginCallBack = HitLoginApi.this.getILoginCallBack();
                Intrinsics.checkNotNull(iLoginCallBack);
                // The callback receives true before the profile use case is invoked.
                iLoginCallBack.cb(true);
                FetchProfileInfoToListenerUseCase fetchProfileInfoToListenerUseCase = HitLoginApi.this.fetchProfileUseCase;
                Intrinsics.checkNotNull(fetchProfileInfoToListenerUseCase);
                fetchProfileInfoToListenerUseCase.invoke();
            }
        }
        OnConfigFetched onConfigFetched = new OnConfigFetched();
        final class OnConfigError extends Lambda implements Function1 {
            public OnConfigError() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                invoke((Throwable) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable throwable) {
                ILoginCallBack iLoginCallBack = HitLoginApi.this.getILoginCallBack();
                Intrinsics.checkNotNull(iLoginCallBack);
                iLoginCallBack.cb(false);
                FetchProfileInfoToListenerUseCase fetchProfileInfoToListenerUseCase = HitLoginApi.this.fetchProfileUseCase;
                Intrinsics.checkNotNull(fetchProfileInfoToListenerUseCase);
                Intrinsics.checkNotNull(throwable);
                // Config errors are tagged "CONFIG", while the earlier steps use "LOGIN".
                fetchProfileInfoToListenerUseCase.onError(throwable, "CONFIG");
            }
        }
        OnConfigError onConfigError = new OnConfigError();
        configCall.subscribe(result -> onConfigFetched.invoke(result), error -> onConfigError.invoke(error));
    }
}
