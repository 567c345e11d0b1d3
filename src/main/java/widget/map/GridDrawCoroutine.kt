package widget.map

import app.map.YandexGridMap
import com.lorvonix.domain.model.uimodel.GridDTO
import kotlin.coroutines.Continuation

/**
 * Draws one grid cell (its polygon and markers) on the grid map. The continuation argument of the
 * callers that build it is not used.
 */
class GridDrawCoroutine(
    private val map: YandexGridMap,
    private val grid: GridDTO,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend () -> Any? {

    override suspend fun invoke(): Any? = map.processGridModel(grid)
}
