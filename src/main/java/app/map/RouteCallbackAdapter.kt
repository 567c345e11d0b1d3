/*
 * Forwards the widget Listener's onFinished to retryRequest on the wrapped YandexRoute.
 */
package app.map

import widget.map.Listener

internal class RouteCallbackAdapter(private val route: YandexRoute) : Listener {
    override fun onFinished() {
        route.retryRequest()
    }
}
