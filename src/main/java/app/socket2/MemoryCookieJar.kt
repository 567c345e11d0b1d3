/*
 * Keeps cookies in memory, keyed by name alone, and returns every stored cookie for any request
 * URL. Saving tracks the earliest expiry, so a load sweeps out expired cookies only after that
 * time has passed.
 */
package app.socket2

import kotlin.math.min
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

internal class MemoryCookieJar : CookieJar {
    @JvmField val cookies = HashMap<String, Cookie>()
    /**
     * Earliest expiresAt seen. For example, cookies expiring at 1000 and 5000 give 1000; a load at
     * 2000 drops the first cookie and resets this to 5000.
     */
    private var cookieExpiry = Long.MAX_VALUE

    @Synchronized
    fun clear() {
        cookies.clear()
        cookieExpiry = Long.MAX_VALUE
    }

    @Synchronized
    override fun loadForRequest(url: HttpUrl): List<Cookie> {
        if (cookieExpiry < System.currentTimeMillis()) {
            cookies.filter { it.value.expiresAt < System.currentTimeMillis() }
                .entries
                .forEach { cookies.remove(it.key) }
            cookieExpiry = cookies.values.minOfOrNull { it.expiresAt } ?: Long.MAX_VALUE
        }
        return cookies.values.toList()
    }

    @Synchronized
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        cookies.forEach { cookie ->
            cookieExpiry = min(cookieExpiry, cookie.expiresAt)
            this.cookies[cookie.name] = cookie
        }
    }
}
