/*
 * Holds named disposables; disposing the registry disposes each entry in map iteration order, then
 * empties the map.
 */
package disposables

import tasks.Disposable

class DisposableRegistry : Disposable {
    val disposables = HashMap<String, Disposable>()

    fun disposeAll() {
        disposables.run {
            forEach { (_, disposable) ->
                disposable.dispose()
            }
            clear()
        }
    }

    override fun dispose() {
        disposeAll()
    }
}
