package presenter

/**
 * Something that can show the trip manager's messages to the driver. The trip manager keeps the
 * registered presenters, activates the one with the highest priority and deactivates the others,
 * and hands each message to the active one.
 */
interface MessagePresenter {

    /**
     * Among the registered presenters the highest priority is the one that shows messages.
     */
    val priority: Int

    fun activate()

    fun deactivate()

    /**
     * A plain message, shown without interrupting the driver.
     */
    fun showMessage(message: String)

    /**
     * A message the driver has to see; title may be null.
     */
    fun showDialog(message: String, title: String?)
}
