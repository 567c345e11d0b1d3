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
}
