/*
 * Answers platform questions from the device: whether a given package is installed, whether Google
 * Play services or Huawei services are present, and whether an NFC adapter exists. `getProvider`
 * checks Google first, so Google wins when both platforms are available. Huawei is chosen only
 * when it alone reports success. When neither is available it still answers GOOGLE, so callers
 * cannot detect a device with no service platform through this method.
 */
package services

import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight

import android.content.Context
import android.content.pm.PackageManager
import android.nfc.NfcAdapter

import com.huawei.hms.api.HuaweiApiAvailability

class MobileServicesImpl(
    private val context: Context,
) : MobileServices {

    override fun isAppInstalled(): Boolean {
        return try {
            // Any package lookup that does not throw `NameNotFoundException` counts as installed.
            context.packageManager.getApplicationInfo("com.daltarix.pelnelin", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    override fun getProvider(): ServiceProvider {
        return when {
            isGoogleServicesAvailable() -> ServiceProvider.GOOGLE
            // A Huawei availability result of 0 selects HUAWEI, and any other result falls through
            // to GOOGLE.
            HuaweiApiAvailability.getInstance().isHuaweiMobileServicesAvailable(context) == 0 -> ServiceProvider.HUAWEI
            else -> ServiceProvider.GOOGLE
        }
    }

    override fun isGoogleServicesAvailable(): Boolean {
        // 0 means the services are present and usable
        val result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE)
        return result == 0
    }

    override fun hasNfc(): Boolean {
        // A null default adapter is treated as no NFC hardware.
        val nfcAdapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(context)
        return nfcAdapter != null
    }
}
