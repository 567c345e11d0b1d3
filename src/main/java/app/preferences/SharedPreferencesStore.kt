/*
 * Persists the app's settings, session tokens, login details, pending payment and trip records and
 * the last known location in one private SharedPreferences file. Simple values are stored as
 * strings, booleans, floats or longs under the keys in the companion object. Structured values are
 * turned into JSON by Gson through saveObject and read back through getObject. Writes go through
 * the androidx edit helper: with commit = true the change reaches disk before the call returns,
 * otherwise it is applied in memory at once and saved in the background. Removals made through
 * removeKey always commit.
 */
package app.preferences

import json.JsonObjectHelper
import app.driver.JwtDriverId
import app.extensions.isTrue
import app.location2.LatLon
import app.preferences.SharedPreferencesStore.PreferencesExtensions.getObject
import app.preferences.SharedPreferencesStore.PreferencesExtensions.removeImmediately
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.lorvonix.data.gson.GsonProvider
import com.lorvonix.domain.model.PaymentSourceType
import com.lorvonix.domain.model.SavedTripInstanceDTO
import com.lorvonix.widget.availability.State
import org.json.JSONException

class SharedPreferencesStore constructor(context: Context) : LocalStorage {
    /**
     * The file name is the package name plus "_preferences", the same name the platform uses for
     * its default shared preferences, so code reading those defaults sees the same keys.
     */
    private val preferences =
        context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)

    /**
     * Not synchronized!
     */
    override fun saveObject(key: String, immediate: Boolean, value: Any) {
        // Gson serializes any value to a JSON string. With immediate = true the edit is committed
        // synchronously; otherwise it is applied, which updates memory at once and writes to disk
        // later.
        val valueJson = GsonProvider.gson.toJson(value)
        preferences.edit(commit = immediate) {
            putString(key, valueJson)
        }
    }

    override fun getAccessToken(): String? {
        return preferences.getString(ACCESS_TOKEN_KEY, null)
    }

    override fun setAccessToken(token: String) {
        // Tokens are committed synchronously, so a crash right after this call cannot lose them.
        preferences.edit(commit = true) { putString(ACCESS_TOKEN_KEY, token) }
    }

    override fun getRefreshToken(): String? {
        return preferences.getString(REFRESH_TOKEN_KEY, null)
    }

    override fun setRefreshToken(token: String) {
        preferences.edit(commit = true) { putString(REFRESH_TOKEN_KEY, token) }
    }

    override fun getLastCrashTime(): Long {
        // Reading is destructive: the previous time is returned and the current time is stored in
        // its place. For example, if 1000 is stored and the clock reads 5000, the caller gets 1000
        // and 5000 is saved. A first call returns 0.
        return preferences.getLong(LAST_CRASH_TIME, 0L).also {
            preferences.edit(commit = true) {
                putLong(LAST_CRASH_TIME, System.currentTimeMillis())
            }
        }
    }

    /**
     * The result is never null: a stored string is handed to the JsonObjectHelper constructor, and
     * a missing key yields a fresh empty JsonObjectHelper. The annotation declares JSONException
     * for callers parsing stored text.
     */
    @Throws(JSONException::class)
    override fun getSavedTrip(tripId: String): JsonObjectHelper? =
        preferences.getString(tripId, null)?.let(::JsonObjectHelper)
            ?: JsonObjectHelper()

    override fun setTripValue(tripId: String, value: String?) {
        // The trip id itself is the key, so it shares the file with the fixed keys below. A null
        // value removes the entry, as SharedPreferences treats a null string as a remove.
        preferences.edit {
            putString(tripId, value)
        }
    }

    override fun getString(key: String): String? {
        // The trips already asked about read as none before the first (TripCancelClickAction passes them to contains).
        if (key == ASKED_FOR_CALL) return preferences.getString(key, "")
        return preferences.getString(key, null)
    }

    override fun getModel(): State? {
        // A missing key gives Gson a null string, which Gson turns into null instead of a State.
        return preferences.getObject(LAST_WIDGET_STATE, State::class.java)
    }

    override fun getSelectedTheme(): String? {
        return preferences.getString(SELECTED_THEME, null)
    }

    override fun setSelectedTheme(themeValue: String?) {
        preferences.edit { putString(SELECTED_THEME, themeValue) }
    }

    override fun setThemeOption(option: String?) {
        preferences.edit { putString(THEME_OPTION, option) }
    }

    override fun getThemeOption(): String? {
        return preferences.getString(THEME_OPTION, null)
    }

    override fun setAskedForCall(value: String?) {
        preferences.edit { putString(ASKED_FOR_CALL, value) }
    }


    override fun getDebugApiEndpoint(): String? {
        return preferences.getString(DEBUG_API_ENDPOINT, null)
    }

    override fun getDebugSocketUrl(): String? {
        return preferences.getString(DEBUG_SOCKET_URL, null)
    }

    override fun setDebugApiEndpoint(value: String?) {
        preferences.edit { putString(DEBUG_API_ENDPOINT, value) }
    }

    override fun setDebugSocketUrl(value: String?) {
        preferences.edit { putString(DEBUG_SOCKET_URL, value) }
    }

    override fun getLoginPassword(): String? {
        return preferences.getString(PASSWORD, null)
    }

    override fun clearLoginPassword() {
        removeKey(PASSWORD)
    }

    override fun getDeviceSpecs() = preferences.getString(DEVICE_SPECS, null)
    override fun setDeviceSpecsValue(value: String?) = setString(DEVICE_SPECS, value)

    override fun setInternalFee(fee: String) = setString(INTERNAL_FEE, fee)
    override fun getInternalFee() = getString(INTERNAL_FEE)

    /**
     * The page source is read back from the JSON that setPelneLinPageSource writes through
     * saveObject.
     */
    override fun getPelneLinPageSource(): PaymentSourceType? {
        return preferences.getObject(SOFT_POS_PAGE_SOURCE, PaymentSourceType::class.java)
    }

    override fun setPelneLinPageSource(pageSource: PaymentSourceType) {
        preferences.edit {
            // saveObject opens its own editor and applies the JSON write without committing.
            saveObject(SOFT_POS_PAGE_SOURCE, false, pageSource)
        }
    }

    override fun clearPelneLinPageSource() {
        removeKey(SOFT_POS_PAGE_SOURCE)
    }

    override fun setUnhandledPaymentToken(token: String) {
        setString(UNHANDLED_PAYMENT_TOKEN, token)
    }

    override fun getUnhandledPaymentToken(): String? {
        return getString(UNHANDLED_PAYMENT_TOKEN)
    }

    override fun clearUnhandledPaymentToken() {
        removeKey(UNHANDLED_PAYMENT_TOKEN)
    }

    override fun setUnhandledReceiptUrl(receiptUrl: String) {
        setString(UNHANDLED_RECEIPT_URL, receiptUrl)
    }

    override fun getUnhandledReceiptUrl(): String? {
        return getString(UNHANDLED_RECEIPT_URL)
    }

    override fun clearUnhandledReceiptUrl() {
        removeKey(UNHANDLED_RECEIPT_URL)
    }

    override fun setUnhandledTrip(driverId: JwtDriverId, tripId: String?) {
        // A record is kept only when there is both a trip id and a driver id. Any other
        // combination wipes the stored record, so it never holds a trip without an owner.
        if (tripId != null && driverId.hasDriverId()) {
            val unhandledTripModel = SavedTripInstanceDTO(
                driverId = driverId.toString(),
                tripId = tripId,
            )
            // The record is committed synchronously and stored together with its driver, so that
            // later reads can tell whose trip it is.
            saveObject(UNHANDLED_TRIP_ID, true, unhandledTripModel)
        } else {
            clearUnhandledTripId()
        }
    }

    override fun getUnhandledTripId(driverId: JwtDriverId): String? {
        if (!driverId.hasDriverId()) return null

        // A trip id is returned only when the stored driver matches the asking driver by toString.
        // If driver "42" stored trip "t1" and driver "7" asks, the result is null and the record
        // stays.
        val unhandledTripModel =
            preferences.getObject(UNHANDLED_TRIP_ID, SavedTripInstanceDTO::class.java)
        return unhandledTripModel
            ?.takeIf { it.driverId == driverId.toString() }
            ?.tripId
    }

    override fun consumeUnhandledTripId(driverId: JwtDriverId): String? {
        // Without a driver id the stored record is dropped and nothing is returned.
        if (!driverId.hasDriverId()) {
            clearUnhandledTripId()
            return null
        }

        // The record is read before it is cleared. Clearing happens whether or not the driver
        // matches, so a record left by another driver is discarded without being returned.
        val unhandledTripModel =
            preferences.getObject(UNHANDLED_TRIP_ID, SavedTripInstanceDTO::class.java)
        clearUnhandledTripId()
        return unhandledTripModel
            ?.takeIf { it.driverId == driverId.toString() }
            ?.tripId
    }

    override fun clearUnhandledTripId() {
        removeKey(UNHANDLED_TRIP_ID)
    }

    override fun getLoginGsm(): String? = preferences.getString(LOGIN_GSM, null)

    override fun setLoginCredentials(loginGsm: String?, password: String?) {
        // Login number and password are stored together or not at all. A null in either one
        // removes both keys.
        if (loginGsm != null && password != null) {
            preferences.edit {
                putString(LOGIN_GSM, loginGsm)
                putString(PASSWORD, password)
            }
        } else {
            clearLoginCredentials()
        }
    }

    override fun resetTagDialogShown() {
        preferences.edit { putBoolean(IS_TAG_DIALOG_SHOWN, false) }
    }

    override fun clearLoginCredentials() {
        // Both keys are removed in one committed edit, so neither one can remain without the
        // other.
        preferences.edit(commit = true) {
            arrayOf(PASSWORD, LOGIN_GSM).forEach { key ->
                remove(key)
            }
        }
    }

    override fun setLastCachedLocation(location: LatLon) {
        preferences.edit(commit = true) {
            // Doubles are narrowed to Float before storing. Near a latitude of 50 a float can only
            // step by about 3.8e-6 degrees, so the finer digits are lost.
            putFloat(LAST_CACHED_LATITUDE, location.latitude.toFloat())
            putFloat(LAST_CACHED_LONGITUDE, location.longitude.toFloat())
            putFloat(LAST_CACHED_BEARING, location.bearing)
            putFloat(LAST_CACHED_SPEED, location.speed)
        }
    }

    override fun getLastCachedLocation(): Pair<LatLon?, Boolean> {
        // Missing keys default to 0f. A location that was never cached therefore comes back as a
        // LatLon at 0,0 with zero bearing and speed, never as null.
        val latitude = preferences.getFloat(LAST_CACHED_LATITUDE, 0f).toDouble()
        val longitude = preferences.getFloat(LAST_CACHED_LONGITUDE, 0f).toDouble()
        val bearing = preferences.getFloat(LAST_CACHED_BEARING, 0f)
        val speed = preferences.getFloat(LAST_CACHED_SPEED, 0f)
        return LatLon().apply {
            this.latitude = latitude
            this.longitude = longitude
            this.bearing = bearing
            this.speed = speed
        } to false
    }

    override fun getLastCachedLatLng(): Pair<Double, Double> {
        val latitude = preferences.getFloat(LAST_CACHED_LATITUDE, 0f).toDouble()
        val longitude = preferences.getFloat(LAST_CACHED_LONGITUDE, 0f).toDouble()
        return latitude to longitude
    }

    override fun clearInternalFee() {
        removeKey(INTERNAL_FEE)
    }

    /**
     * This returns putBoolean's Unit, so the flag write is only applied, not committed.
     */
    override fun setMiriNiaZonesTooltipShown() {
        return putBoolean(IS_REGION_CHOICE_TOOLTIP_SHOWN, true)
    }

    override fun isMiriNiaZonesTooltipShown(): Boolean {
        return getBooleanOrNull(IS_REGION_CHOICE_TOOLTIP_SHOWN).isTrue
    }

    override fun getCandidateAccessToken(): String? {
        return preferences.getString(CANDIDATE_ACCESS_TOKEN_KEY, null)
    }

    override fun getBooleanOrNull(key: String): Boolean? {
        // contains separates a key that was never written (null) from one stored as false. The
        // false default is never used, because the key is known to exist.
        return if (preferences.contains(key)) preferences.getBoolean(key, false) else null
    }

    override fun setCandidateAccessToken(token: String) {
        preferences.edit(commit = true) { putString(CANDIDATE_ACCESS_TOKEN_KEY, token) }
    }

    override fun clearAccessToken() {
        removeKey(ACCESS_TOKEN_KEY)
    }

    override fun clearRefreshToken() {
        removeKey(REFRESH_TOKEN_KEY)
    }

    override fun clearCandidateAccessToken() {
        removeKey(CANDIDATE_ACCESS_TOKEN_KEY)
    }

    override fun removeKey(key: String) {
        preferences.removeImmediately(key)
    }

    override fun putBoolean(key: String, value: Boolean) {
        preferences.edit {
            putBoolean(key, value)
        }
    }

    /**
     * This goes through getString, so the ASKED_FOR_CALL empty-string default does not apply here.
     */
    override fun getDriverId(): String? = getString(DRIVER_ID)

    override fun saveDriverId(driverId: String) {
        preferences.edit(commit = true) { putString(DRIVER_ID, driverId) }
    }

    override fun clearDriverId() {
        removeKey(DRIVER_ID)
    }

    override fun saveInitParams(params: String) = setString(INIT_PARAMS, params)

    /**
     * This reads the same INIT_PARAMS key that saveInitParams writes.
     */
    override fun getLocationJson(): String? = getString(INIT_PARAMS)

    override fun clearSession() {
        // Only the refresh token is removed. The access token, candidate token, driver id and
        // login details stay in place.
        clearRefreshToken()
    }

    override fun clear() {
        // Every key in the file is wiped in one committed edit, including the per-trip entries
        // keyed by trip id.
        preferences.edit(commit = true) { clear() }
    }

    override fun getCurrency(): String? = getString(CURRENCY)

    override fun isPelneLinEnabled(): Boolean = getBooleanOrNull(IS_PELNE_LIN_ENABLED).isTrue

    override fun isPelneLinRegistered(): Boolean = getBooleanOrNull(IS_PELNE_LIN_REGISTERED).isTrue

    object PreferencesExtensions {


        /**
         * A missing key passes null to Gson, which returns null. GenericObjectType wraps the class
         * so the generic type T is kept.
         */
        fun <T> SharedPreferences.getObject(key: String, type: Class<T>): T? {
            val json = getString(key, null)
            return GsonProvider.gson.fromJson<T>(json, GsonProvider.GenericObjectType(type))
        }


        // Removes the key and writes the change synchronously.
        fun SharedPreferences.removeImmediately(key: String) {
            edit(commit = true) {
                remove(key)
            }
        }
    }

    /**
     * All keys live in one namespace together with the raw trip ids used by setTripValue. A trip
     * id equal to one of these strings would overwrite that setting.
     */
    companion object {

        private const val INTERNAL_FEE = "internal_fee"
        private const val LAST_WIDGET_STATE = "last_widget_state"
        private const val THEME_OPTION = "theme_option"
        private const val SELECTED_THEME = "selected_theme"
        private const val ASKED_FOR_CALL = "askedForCall"
        private const val DEBUG_SOCKET_URL = "debug_socket_url"
        private const val DEBUG_API_ENDPOINT = "debug_api_endpoint"
        private const val PASSWORD = "login_password"
        private const val LOGIN_GSM = "login_gsm"
        private const val DEVICE_SPECS = "device_specs"
        private const val SOFT_POS_PAGE_SOURCE = "soft_pos_page_source"
        private const val UNHANDLED_PAYMENT_TOKEN = "unhandled_payment_token"
        private const val UNHANDLED_RECEIPT_URL = "unhandled_receipt_url"
        private const val UNHANDLED_TRIP_ID = "unhandled_trip_id"
        private const val LAST_CACHED_LATITUDE = "last_cached_latitude"
        private const val LAST_CACHED_LONGITUDE = "last_cached_longitude"
        private const val LAST_CACHED_BEARING = "last_cached_bearing"
        private const val LAST_CACHED_SPEED = "last_cached_speed"
        private const val IS_REGION_CHOICE_TOOLTIP_SHOWN = "is_region_choice_zones_tooltip_shown"
        private const val ACCESS_TOKEN_KEY = "access_token"
        private const val REFRESH_TOKEN_KEY = "refresh_token"
        private const val CANDIDATE_ACCESS_TOKEN_KEY = "candidate_access_token"
        private const val LAST_CRASH_TIME = "last_crash_time"
        private const val IS_TAG_DIALOG_SHOWN = "tag_dialog_shown"
        private const val DRIVER_ID = "driver_id"
        private const val INIT_PARAMS = "init_params"
        private const val CURRENCY = "currency"
        private const val IS_PELNE_LIN_ENABLED = "is_pelne_lin_enabled"
        private const val IS_PELNE_LIN_REGISTERED = "is_pelne_lin_registered"
    }

    /**
     * The change is applied rather than committed. A null value removes the key.
     */
    private fun setString(key: String, value: String?) {
        preferences.edit {
            putString(key, value)
        }
    }


}
