package presenter

/**
 * The presenter of the active trip service. Activating it starts the trip observers
 * (enablePresenter), deactivating stops them (cancelPresenterJob); a message that needs the driver
 * brings the trip screen to the front.
 */
interface TripPresenter : MessagePresenter {

    fun enablePresenter()

    fun cancelPresenterJob()

    fun showBlockingMessage(message: String, callback: () -> Unit)

    // Above the availability presenter: the trip in progress owns the driver's attention.
    override val priority: Int
        get() = 2

    override fun activate() = enablePresenter()

    override fun deactivate() = cancelPresenterJob()

    override fun showDialog(message: String, title: String?) = showBlockingMessage(message) {}
}
