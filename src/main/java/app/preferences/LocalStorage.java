package app.preferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import app.driver.JwtDriverId;
import app.location2.LatLon;
import com.lorvonix.domain.model.PaymentSourceType;
import com.lorvonix.widget.availability.State;
import json.JsonObjectHelper;
import kotlin.Pair;
import org.json.JSONException;

/**
 * The app's key-value store (implemented by SharedPreferencesStore): session tokens, login
 * credentials, debug endpoints, theme, cached location, unhandled trip/payment markers and small
 * flags.
 */
public interface LocalStorage {
    void saveObject(@NonNull String key, boolean immediate, @NonNull Object value);
    @Nullable
    String getAccessToken();
    void setAccessToken(@NonNull String token);
    @Nullable
    String getRefreshToken();
    void setRefreshToken(@NonNull String token);
    long getLastCrashTime();
    @Nullable
    JsonObjectHelper getSavedTrip(@NonNull String tripId) throws JSONException;
    void setTripValue(@NonNull String tripId, @Nullable String value);
    @Nullable
    String getString(@NonNull String key);
    @Nullable
    State getModel();
    @Nullable
    String getSelectedTheme();
    void setSelectedTheme(@Nullable String themeValue);
    void setThemeOption(@Nullable String option);
    @Nullable
    String getThemeOption();
    void setAskedForCall(@Nullable String value);
    @Nullable
    String getDebugApiEndpoint();
    @Nullable
    String getDebugSocketUrl();
    void setDebugApiEndpoint(@Nullable String value);
    void setDebugSocketUrl(@Nullable String value);
    @Nullable
    String getLoginPassword();
    void clearLoginPassword();
    @Nullable
    String getDeviceSpecs();
    void setDeviceSpecsValue(@Nullable String value);
    void setInternalFee(@NonNull String fee);
    @Nullable
    String getInternalFee();
    @Nullable
    PaymentSourceType getPelneLinPageSource();
    void setPelneLinPageSource(@NonNull PaymentSourceType pageSource);
    void clearPelneLinPageSource();
    void setUnhandledPaymentToken(@NonNull String token);
    @Nullable
    String getUnhandledPaymentToken();
    void clearUnhandledPaymentToken();
    void setUnhandledReceiptUrl(@NonNull String receiptUrl);
    @Nullable
    String getUnhandledReceiptUrl();
    void clearUnhandledReceiptUrl();
    void setUnhandledTrip(@NonNull JwtDriverId driverId, @Nullable String tripId);
    @Nullable
    String getUnhandledTripId(@NonNull JwtDriverId driverId);
    @Nullable
    String consumeUnhandledTripId(@NonNull JwtDriverId driverId);
    void clearUnhandledTripId();
    @Nullable
    String getLoginGsm();
    void setLoginCredentials(@Nullable String loginGsm, @Nullable String password);
    void resetTagDialogShown();
    void clearLoginCredentials();
    void setLastCachedLocation(@NonNull LatLon location);
    Pair<LatLon, Boolean> getLastCachedLocation();
    Pair<Double, Double> getLastCachedLatLng();
    void clearInternalFee();
    void setMiriNiaZonesTooltipShown();
    boolean isMiriNiaZonesTooltipShown();
    @Nullable
    String getCandidateAccessToken();
    @Nullable
    Boolean getBooleanOrNull(@NonNull String key);
    void setCandidateAccessToken(@NonNull String token);
    void clearAccessToken();
    void clearRefreshToken();
    void clearCandidateAccessToken();
    void removeKey(@NonNull String key);
    void putBoolean(@NonNull String key, boolean value);
    /** The logged-in driver's id (SessionStore). */
    @Nullable
    String getDriverId();
    void saveDriverId(@NonNull String driverId);
    void clearDriverId();
    /** Stores the device params JSON sent with init; read back as getLocationJson. */
    void saveInitParams(@NonNull String params);
    /** The device params JSON stored by saveInitParams; null before the first init. */
    @Nullable
    String getLocationJson();
    /** Removes what is left of the session once the access token and driver id are cleared. */
    void clearSession();
    /** Removes every stored value. */
    void clear();
    @Nullable
    String getCurrency();
    boolean isPelneLinEnabled();
    boolean isPelneLinRegistered();

    // Names other call sites use for the same entries.

    /** The API base URL chosen on the debug screen. */
    @Nullable
    default String getPrimaryUrl() { return getDebugApiEndpoint(); }

    /** The socket URL chosen on the debug screen. */
    @Nullable
    default String getSecondaryUrl() { return getDebugSocketUrl(); }

    /** The endpoint form's first url, the socket URL. */
    @Nullable
    default String getFirstUrl() { return getDebugSocketUrl(); }

    /** The endpoint form's second url, the API base URL. */
    @Nullable
    default String getSecondUrl() { return getDebugApiEndpoint(); }

    default void setUrl1(@Nullable String url) { setDebugApiEndpoint(url); }

    default void setUrl2(@Nullable String url) { setDebugSocketUrl(url); }

    /** The stored (encrypted) login name. */
    @Nullable
    default String getSavedEmail() { return getLoginGsm(); }

    /** The stored (encrypted) login password. */
    @Nullable
    default String getSavedPassword() { return getLoginPassword(); }

    default void saveCredentials(@Nullable String phone, @Nullable String password) {
        setLoginCredentials(phone, password);
    }

    default void clearCredentials() { clearLoginCredentials(); }

    /** The automatic-theme option ("optAuto" or "optDisable"; null when never chosen). */
    @Nullable
    default String getTheme() { return getThemeOption(); }

    /** The theme applied ("light" or "dark"), kept apart from the option. */
    default void setTheme(@Nullable String theme) { setSelectedTheme(theme); }

    default void saveAccessToken(@NonNull String token) { setAccessToken(token); }

    default void saveRefreshToken(@NonNull String token) { setRefreshToken(token); }

    default void putModel(@NonNull String key, boolean immediate, @NonNull Object value) {
        saveObject(key, immediate, value);
    }

    default void markAskedForCall(@Nullable String value) { setAskedForCall(value); }

    @Nullable
    default String getTripId(@NonNull JwtDriverId driverId) { return getUnhandledTripId(driverId); }

    @Nullable
    default PaymentSourceType getPaymentSourceType() { return getPelneLinPageSource(); }

    default void savePaymentSourceType(@NonNull PaymentSourceType pageSource) { setPelneLinPageSource(pageSource); }

    /** The trip id kept for the driver (DriverIdStore); null when none is stored for this driver. */
    @Nullable
    default String readTripId(@NonNull JwtDriverId driverId) { return getUnhandledTripId(driverId); }

    default void writeTripId(@NonNull JwtDriverId driverId, @Nullable String tripId) {
        setUnhandledTrip(driverId, tripId);
    }

    /** The stored flag, or null when the key was never written. */
    @Nullable
    default Boolean getBoolean(@NonNull String key) { return getBooleanOrNull(key); }

    /** Stores the last location fix (see setLastCachedLocation). */
    default void saveLocation(@NonNull LatLon location) { setLastCachedLocation(location); }

    /** The stored last fix (zeros when none was stored), flagged as not fresh. */
    @NonNull
    default Pair<LatLon, Boolean> getCachedLocation() { return getLastCachedLocation(); }

    @NonNull
    default Pair<LatLon, Boolean> getLastKnownLocation() { return getLastCachedLocation(); }

    /** Latitude and longitude of the stored last fix. */
    @NonNull
    default Pair<Double, Double> getCoordinates() { return getLastCachedLatLng(); }

    /** A stored flag such as "previous_state"; null when never written. */
    @Nullable
    default Boolean getValue(@NonNull String key) { return getBooleanOrNull(key); }

    /** The soft-POS payment session kept until its result is handled. */
    @Nullable
    default String getSessionToken() { return getUnhandledPaymentToken(); }

    default void saveSessionToken(@NonNull String token) { setUnhandledPaymentToken(token); }

    /** The amount sent to the soft-POS app (stored as the internal fee). */
    default void saveAmount(@NonNull String amount) { setInternalFee(amount); }

    @Nullable
    default String getToken() { return getAccessToken(); }

    /** The pop-ups already shown in a trip, a JSON object of name to true (empty when none). */
    @NonNull
    default JsonObjectHelper getPopUpHistory(@NonNull String tripId) throws JSONException {
        return getSavedTrip(tripId);
    }

    default void savePopUpHistory(@NonNull String tripId, @Nullable String history) {
        setTripValue(tripId, history);
    }

    /** The app user is the logged-in driver. */
    @Nullable
    default String getUserId() { return getDriverId(); }

    @Nullable
    default PaymentSourceType getPaymentSource() { return getPelneLinPageSource(); }

    /** The trip fee sent to the soft-POS app (stored as the internal fee). */
    @Nullable
    default String getTripAmount() { return getInternalFee(); }

    default void clearTripFee() { clearInternalFee(); }

    default void clearPosSession() { clearUnhandledPaymentToken(); }

    default void clearTransactionRef() { clearUnhandledReceiptUrl(); }

    /** Whether a trip was active when the soft-POS payment started ("previous_state"). */
    @Nullable
    default Boolean getHasTripOngoing() { return getBooleanOrNull("previous_state"); }

    /** The stored last fix (see getLastCachedLocation), read when this is called. */
    @NonNull
    default kotlin.Lazy<LatLon> getLastLocation() {
        return kotlin.LazyKt.lazyOf(getLastCachedLocation().getFirst());
    }
}
