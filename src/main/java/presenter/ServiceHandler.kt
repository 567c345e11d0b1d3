package presenter

/**
 * The presenter of the availability (online) service: a message becomes a status notification,
 * and a message that needs the driver brings the app to the front.
 */
interface ServiceHandler : MessagePresenter {

    fun showStatusMessage(message: String)

    fun sendPendingIntent(message: String, callback: () -> Unit)

    // Below the trip presenter: while a trip runs, its service shows the messages.
    override val priority: Int
        get() = 1

    // The availability service shows messages for as long as it is registered.
    override fun activate() {}

    override fun deactivate() {}

    override fun showMessage(message: String) = showStatusMessage(message)

    override fun showDialog(message: String, title: String?) = sendPendingIntent(message) {}
}
