@file:JvmName("GenericExtensionsKt")

package app.extensions

import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Build
import android.provider.Settings
import android.text.Html
import android.text.Spanned
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.constants.GridCells
import app.location.GeoLocation
import app.location2.LatLon
import app.location2.LocationProvider
import app.location2.LocationProviderImpl
import app.resources.ResourceProvider
import com.lorvonix.data.model.entity.LocationAddressData
import com.lorvonix.domain.model.uimodel.LocationAddressDTO
import com.lorvonix.domain.model.uimodel.TollRoadDTO
import com.yandex.mapkit.geometry.Point
import events.Event
import java.security.MessageDigest
import java.util.Formatter
import java.util.Locale
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch

/**
 * A null or not-yet-set value counts as false.
 */
fun LiveData<Boolean>.isLiveDataTrue(): Boolean {
    return isTrue(value)
}

fun isTrue(value: Boolean?): Boolean {
    if (value == null) {
        return false
    }
    return value
}

/** True only for a non-null true. */
val Boolean?.isTrue: Boolean
    @JvmName("isTrueValue")
    get() = isTrue(this)

/** True only for a non-null true. */
@JvmName("isTrueOf")
fun Boolean?.isTrue(): Boolean = isTrue(this)

public fun String.fromHtmlCompat(): Spanned {
    if (Build.VERSION.SDK_INT >= 24) {
        return Html.fromHtml(this, Html.FROM_HTML_MODE_LEGACY)
    } else {
        return Html.fromHtml(this)
    }
}

/**
 * The input is in hundredths, so 12345.0 is formatted as 123.45.
 */
public fun formatAmount(amount: Double): String {
    return NumberFormats.integerFormat.format(amount / 100)
}

// Same as formatAmount(amount), called on the amount
@JvmName("formatAmountOf")
public fun Double.formatAmount(): String = formatAmount(this)

public fun Location.toLocationModel(): LatLon {
    // Accuracy becomes null when the fix has none, while bearing and speed pass through as
    // Location reports them, 0 when absent.
    return LatLon(latitude, longitude, bearing, speed, if (hasAccuracy()) accuracy else null)
}

/**
 * A null address gives the default LatLon(), and a null latitude or longitude becomes 0.0.
 */
public fun toCoordinatesOrDefault(locationAddressData: LocationAddressData?): LatLon {
    if (locationAddressData == null) {
        return LatLon()
    } else {
        return LocationProvider.LocationDefaults.createLocation(locationAddressData.latitude.unboxDoubleOrZero(), locationAddressData.longitude.unboxDoubleOrZero())
    }
}

// Same as toCoordinatesOrDefault(data), called on the data
@JvmName("toCoordinatesOrDefaultOf")
public fun LocationAddressData?.toCoordinatesOrDefault(): LatLon = toCoordinatesOrDefault(this)

public fun Point.toCoordinates(): LatLon {
    return LocationProvider.LocationDefaults.createLocation(latitude, longitude)
}

/**
 * Same as toAddressDTO(data, resources), called on the data.
 */
@JvmName("toAddressDTOOf")
public fun LocationAddressData?.toAddressDTO(resources: ResourceProvider): LocationAddressDTO = toAddressDTO(this, resources)

/**
 * When the source or a field is null, the numbers become 0.0 and the formatted texts become empty.
 */
public fun toAddressDTO(locationAddressData: LocationAddressData?, resources: ResourceProvider): LocationAddressDTO {
    return LocationAddressDTO(
        toCoordinatesOrDefault(locationAddressData),
        locationAddressData?.address.orEmpty(),
        locationAddressData?.distance.unboxDoubleOrZero(),
        locationAddressData?.duration.unboxDoubleOrZero(),
        locationAddressData?.distance?.let { formatDistance(it, resources) }.orEmpty(),
        locationAddressData?.duration?.let { formatDuration(it, resources) }.orEmpty()
    )
}

/**
 * compact drops decimals on whole amounts; liraSign picks a leading ₺ instead of
 * a " TL" suffix. Locale.GERMANY gives "." for thousands and "," for decimals: 1234.5 becomes
 * "1.234,50 TL", and 1234.0 with compact set becomes "1.234 TL".
 */
public fun formatLira(amount: Double, compact: Boolean, liraSign: Boolean): String {
    val sb: StringBuilder
    if (compact) {
        sb = StringBuilder()
        val formatter = Formatter(sb, Locale.GERMANY)
        val string: String
        // A whole amount yields 0 here, for example 12.0 gives 1200 % 100; 12.5 gives 50, which
        // keeps two decimals.
        if ((100 * amount).toInt() % 100 != 0) {
            string = if (liraSign) "\u20ba%,.2f" else "%,.2f TL"
        } else {
            string = if (liraSign) "\u20ba%,.0f" else "%,.0f TL"
        }

        formatter.format(string, amount)
    } else {
        sb = StringBuilder()
        val formatter = Formatter(sb, Locale.GERMANY)
        formatter.format(if (liraSign) "\u20ba%,.2f" else "%,.2f TL", amount)
    }
    return sb.toString()
}

// Same as formatLira(amount, compact, liraSign), called on the amount
@JvmName("formatLiraOf")
public fun Double.formatLira(compact: Boolean, liraSign: Boolean): String = formatLira(this, compact, liraSign)

// Lira form of an amount in kuruş (the end trip's fees and total, the rating's total and tip)
public fun Int.formatLira(compact: Boolean, liraSign: Boolean = false): String = formatLira(this / 100.0, compact, liraSign)

// Lira format with "TL" suffix, decimals only when needed
public fun formatPriceCompact(kurus: Int): String {
    return formatLira(kurus / 100.0, true, false)
}

// Same as formatPriceCompact(kurus), called on the amount
@JvmName("formatPriceCompactOf")
public fun Int.formatPriceCompact(): String = formatPriceCompact(this)

// Lira format with the \u20ba sign in front
public fun formatPriceWithCurrency(kurus: Int, compact: Boolean): String {
    return formatLira(kurus / 100.0, compact, true)
}

// Same as formatPriceWithCurrency(kurus, compact), called on the amount
@JvmName("formatPriceWithCurrencyOf")
public fun Int.formatPriceWithCurrency(compact: Boolean): String = formatPriceWithCurrency(this, compact)

// Lira format with "TL" suffix, always two decimals
public fun formatPriceNoDecimals(kurus: Int): String {
    return formatLira(kurus / 100.0, false, false)
}

// Same as formatPriceNoDecimals(kurus), called on the amount
@JvmName("formatPriceNoDecimalsOf")
public fun Int.formatPriceNoDecimals(): String = formatPriceNoDecimals(this)

// Compact lira format (decimals only when needed); liraSign picks a leading \u20ba instead of " TL"
@JvmOverloads
public fun formatPrice(kurus: Int, liraSign: Boolean = false): String {
    return formatLira(kurus / 100.0, true, liraSign)
}

// Same as formatPrice(kurus, liraSign), called on the amount
@JvmName("formatPriceOf")
public fun Int.formatPrice(liraSign: Boolean): String = formatPrice(this, liraSign)

// Lira format with a trailing space
public fun formatPriceWithSpace(kurus: Int, liraSign: Boolean): String {
    val format = formatLira(kurus / 100.0, true, liraSign)
    return "$format "
}

public fun String?.toObservableString(): ObservableField<String> {
    return ObservableField<String>(this.orEmpty())
}

public fun LatLon.toYandexPoint(): Point {
    return Point(latitude, longitude)
}

public fun LatLon?.toCoordinateString(): String? {
    return if (this == null) null else joinNonEmpty(",", this.latitude.toString(), this.longitude.toString())
}

// extension function for putting only non-null values
public fun LinkedHashMap<String, String>.putIfNotNull(key: String, value: String?) {
    if (value != null) {
        put(key, value)
    }
}

public fun LatLon.bearingBetween(end: LatLon): Float {
    return with(LocationProviderImpl.LocationMapper) { this@bearingBetween.toLocation() }.bearingTo(with(LocationProviderImpl.LocationMapper) { end.toLocation() })
}

/**
 * The result starts at extraAmount + taximeterAmount, and a null list returns that sum. Each entry
 * adds the fee of the first entry with the same id.
 */
fun List<TollRoadDTO>?.sumTollFees(taximeterAmount: Int, extraAmount: Int): Int
{
    var total = taximeterAmount
    total = (extraAmount + total)

    this?.forEach { configTollRoad ->

        val match = this.firstOrNull  {  it.id == configTollRoad.id}
        if (match != null) {
            total += match.fee
        }
    }
    return total
}

/**
 * A missing setting reads as 0, so it also triggers the reset.
 */
public fun Context.resetAnimatorDurationScale() {
    // Check if the animator duration scale is not set to 1
    if (Settings.Global.getFloat(contentResolver, "animator_duration_scale", 0.0f) != 1.0f)
    {
        try {
            // setDurationScale is static and not public API, so it is found by reflection and
            // invoked with a null receiver. Any failure is printed and ignored.
            ValueAnimator::class.java.getMethod("setDurationScale", Float::class.javaPrimitiveType).invoke(null, 1.0f)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

public fun Location.isMockLocation(): Boolean
{
    // isMock exists only from API 31, and older releases use isFromMockProvider.
    return if (Build.VERSION.SDK_INT >= 31) isMock else isFromMockProvider
}

public fun AtomicInteger.resetCounter()
{
    this.set(0)
}

public fun <K, V : CharSequence> Map<K, V>.filterNonEmptyValues(): LinkedHashMap<K, V> {
    val destination = LinkedHashMap<K, V>()
    for ((key, value) in this) {
        if (value.length > 0) {
            destination.put(key, value)
        }
    }
    return destination
}

public fun LatLon.distanceBetween(end: LatLon): Float {
    return with(LocationProviderImpl.LocationMapper) { this@distanceBetween.toLocation() }.distanceTo(with(LocationProviderImpl.LocationMapper) { end.toLocation() })
}

/**
 * viewLifecycleOwner throws when the Fragment has no view, so call this only after the view is
 * created. The block restarts on every resume, is cancelled below RESUMED, and stops with the
 * view.
 */
public fun Fragment.doWhenResume(block: suspend () -> Unit) {
    // The coroutine is tied to the Fragment's view lifecycle
    with(viewLifecycleOwner) {
        lifecycleScope.launch {
            this@doWhenResume.viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                block()
            }
        }
    }
}

public fun FragmentActivity.doWhenResume(block: suspend () -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.RESUMED) {
            block()
        }
    }
}

public fun MutableLiveData<Event<Unit>>.postEmptySuccess() {
    // Setting value directly, unlike postValue, must happen on the main thread.
    value = Event(Unit)
}

public fun <T> MutableLiveData<Event<T>>.postSuccess(data: T) {
    value = Event(data)
}

/**
 * toByteArray encodes UTF-8, and "%02x" pads each byte, so the result is always 32 hex characters.
 */
public fun String.md5Hash(): String {
    val digest = MessageDigest.getInstance("MD5")
    val result = digest.digest(toByteArray())
    return result.joinToString("") { "%02x".format(it) } // lowercase hex
}

// Version code of the installed PelneLin app, 0 when it is not found
public fun Context.getAppVersionCode(): Long {
        var versionCode = 0L
        try {
            val packageInfo: PackageInfo? = packageManager?.getPackageInfo("com.daltarix.pelnelin", 0)
            if (packageInfo != null) {
                // longVersionCode exists only from API 28. Any lookup failure leaves 0.
                versionCode = if (Build.VERSION.SDK_INT >= 28) {
                    packageInfo.longVersionCode
                } else {
                    packageInfo.versionCode.toLong()
                }
            }
        } catch (e: Exception) {
        }
        return versionCode
    }

/**
 * Bounds are inclusive, and the first matching cell wins. Outside all cells, a 1-degree box
 * centred on the point is returned, so latitude 41.0 spans 40.5 to 41.5.
 */
public fun LatLon.findGridCell(): Pair<LatLon, LatLon> {
    for ((first, second) in GridCells.cells) {
        if (latitude >= first.latitude && latitude <= second.latitude)
        {
            if(longitude >= first.longitude && longitude <= second.longitude)
            {
                return Pair(first, second)
            }
        }
    }

    return Pair(
        LocationProvider.LocationDefaults.createLocation(latitude - 0.5, longitude - 0.5),
        LocationProvider.LocationDefaults.createLocation(latitude + 0.5, longitude + 0.5)
    )
}

public fun Context.drawableToBitmap(drawableRes: Int): Bitmap
{
    val drawable = ContextCompat.getDrawable(this, drawableRes) as Drawable
    // draw() paints into the bounds, so they must be set to the intrinsic size first. That size
    // must be positive, because createBitmap rejects a width or height of 0 or less.
    drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    val intrinsicWidth = drawable.intrinsicWidth
    val intrinsicHeight = drawable.intrinsicHeight
    val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    drawable.draw(canvas)
    return bitmap
}

public fun LatLon.hasSpeedValue(): Boolean
{
    val location = Location("UNKNOWN_PROVIDER").apply {
        latitude = this@hasSpeedValue.latitude
        longitude = this@hasSpeedValue.longitude
        bearing = this@hasSpeedValue.bearing
        speed = this@hasSpeedValue.speed
    }
    return location.hasSpeed() && location.speed != 0f
}

/**
 * Messages are added from the outermost error inward, and null messages are skipped.
 */
public fun collectErrorMessages(error: Throwable, collected: ArrayList<String>) {
    error.message?.let { collected.add(it) }
    error.cause?.let { collectErrorMessages(it, collected) }
}

/**
 * Null and empty parts are dropped, and separators go only between kept parts: (",", "a", null,
 * "", "b") gives "a,b".
 */
public fun joinNonEmpty(separator: String, vararg parts: String?): String
{
    val sb = StringBuilder()
    for (part in parts) {
        if (!(part == null || part.length == 0)) {
            if (sb.length > 0) {
                sb.append(separator)
            }
            sb.append(part)
        }
    }
    return sb.toString()
}

// LiveData extensions
public fun <T> LiveData<Event<T>>.getResultValue(): T? {
    return value?.content
}

public fun <T> T?.toMutableLiveData(): MutableLiveData<T> {
    // The no-argument constructor leaves the LiveData without a value, so observers get no initial
    // null callback.
    return if (this == null) MutableLiveData() else MutableLiveData(this)
}

public fun String.removeWhitespace(): String {
    val sb = StringBuilder()
    for (element in this) {
        // isWhitespace covers Unicode spaces such as the no-break space, not only ASCII.
        if (!element.isWhitespace()) {
            sb.append(element)
        }
    }
    return sb.toString()
}

public fun Double?.unboxDoubleOrZero(): Double {
    if (this == null) {
        return 0.0
    }
    return this
}

public fun Int?.unboxIntOrZero(): Int {
    if (this == null) {
        return 0
    }
    return this
}

public fun Long?.unboxLongOrZero(): Long {
    if (this == null) {
        return 0
    }
    return this
}

public fun ObservableField<String>.getStringOrEmpty(): String {
    return this.get().orEmpty()
}

public fun String?.orEmpty(): String {
    return this ?: ""
}

/**
 * The map point as a GeoLocation, so distances can be measured with Location.distanceTo.
 */
fun Point.toGeoLocation(): GeoLocation = GeoLocation(latitude, longitude)

/**
 * The phone number as typed, without its formatting: only the digits are kept, so
 * "(532) 123 45 67" gives "5321234567". A null number gives an empty string.
 */
fun unformatPhoneNumber(phone: String?): String = phone.orEmpty().filter { it.isDigit() }
