package network

/**
 * The User-Agent every API request carries: the platform's HTTP agent string, read once.
 */
object UserAgentHolder {

    @JvmField
    val userAgent: Lazy<String> = lazy { System.getProperty("http.agent").orEmpty() }
}
