/*
 * Draws grid cells as colored polygons with bonus markers on a Yandex map and keeps them in step
 * with the zoom level. A camera listener shows the bonus markers below zoom 16. Above zoom 14 it
 * starts one main-thread job that sorts gridModels with VisibleGridComparator and renders each
 * cell in turn. At zoom 14 or below it clears everything. processGridModel reuses the icons and
 * colors cached in GridGeometry. clearGrid cancels the job and resets routeLoaded, so the next
 * zoom-in draws again.
 */
package app.map

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.extensions.captureBitmap
import app.extensions.formatPriceWithCurrency
import app.map.GridGeometry.EMPTY_HOLES
import app.map.GridGeometry.bonusIconCache
import app.map.GridGeometry.centerPoint
import app.map.GridGeometry.colorByHex
import app.map.GridGeometry.pointIconCache
import app.map.GridGeometry.toPoints
import com.lorvonix.domain.model.uimodel.GridDTO
import com.lorvonix.widget.map.yandex.YandexMapView
import com.yandex.mapkit.geometry.LinearRing
import com.yandex.mapkit.geometry.Polygon
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.PolygonMapObject
import com.yandex.runtime.image.ImageProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class YandexGridMap(private val yandexMapView: YandexMapView) {
    inner class ZoomVisibilityListener(private val grid: YandexGridMap) : CameraListener {
        override fun onCameraPositionChanged(
            start: Map,
            end: CameraPosition,
            reason: CameraUpdateReason,
            finished: Boolean
        ) {
            // compareTo returns 1 only when 16 is greater than the zoom. So zoom 15.5 shows the
            // bonus markers and zoom 16 hides them.
            val shouldShow = 16.0f.compareTo(end.zoom) == 1
            val collection = grid.bonusCollection
            // The visibility is written only when it changes, not on every camera event.
            if (collection.isVisible != shouldShow) {
                collection.isVisible = shouldShow
            }
            // routeLoaded makes sure only one draw job starts per zoomed-in period, although
            // camera events keep arriving.
            if (end.zoom > 14) {
                if (!grid.routeLoaded) {
                    grid.routeLoaded = true
                    grid.drawJob = GlobalScope.launch(Dispatchers.Main) {
                        // If gridModels is null when the job runs, nothing is drawn. routeLoaded
                        // stays true, so no redraw happens until the zoom drops to 14 or below and
                        // rises again.
                        grid.gridModels?.let { models ->
                            grid.processGrid(
                                models,
                                VisibleGridComparator(
                                    grid.yandexMapView.map.visibleRegion
                                )
                            )
                        }
                    }
                    return
                }
                return
            }
            // At zoom 14 or below, each camera event clears all three collections and cancels any
            // draw job.
            grid.routeLoaded = false
            grid.clearGrid()
        }
    }

    /**
     * True from the moment a draw job is started until the grid is next cleared.
     */
    var routeLoaded: Boolean = false
    private var drawJob: Job? = null
    var gridModels: List<GridDTO>? = null
    private val layoutInflater: LayoutInflater = LayoutInflater.from(yandexMapView.context)
    /**
     * Polygons, point markers and bonus markers are kept in separate collections. This lets the
     * bonus markers be hidden by zoom and each group be cleared on its own.
     */
    private val gridCollection: MapObjectCollection = yandexMapView.map.mapObjects.addCollection()
    @JvmField val pointCollection: MapObjectCollection = yandexMapView.map.mapObjects.addCollection()
    @JvmField val bonusCollection: MapObjectCollection = yandexMapView.map.mapObjects.addCollection()

    init {
        // The bonus markers stay hidden until the first camera event decides their visibility.
        bonusCollection.isVisible = false
        yandexMapView.map.addCameraListener(ZoomVisibilityListener(this))
    }

    /**
     * Draws one cell and returns its polygon and its two markers. A marker is null when the cell
     * has no positive bonus. delay(5) lets other main-thread work run between cells. It is also
     * where a cancelled drawJob stops.
     */
    suspend fun processGridModel(gridModel: GridDTO): Triple<PolygonMapObject, PlacemarkMapObject?, PlacemarkMapObject?> {
        delay(5)
        // A bonus of zero or below becomes 0, so only cells with a positive bonus get a point
        // icon.
        val totalAmount = if (gridModel.bonus > 0) gridModel.bonus else 0
        var pointProvider: ImageProvider? = null

        if (totalAmount > 0) {
            val cache = pointIconCache
            // On a cache miss the marker layout is inflated, filled and captured as a bitmap, and
            // the result is stored under the amount. For example, every cell with bonus 100 reuses
            // one rendered icon.
            val index: Int = cache.indexOfKey(totalAmount)
            val pointIcon = if (index >= 0) {
                cache.valueAt(index)
            } else {
                val inflate = MapBonusMarkerBinding.inflate(layoutInflater)
                if (gridModel.bonus > 0) {
                    val textView = inflate.bonusTextView
                    textView.visibility = View.VISIBLE
                    textView.setBackgroundResource(R.drawable.rounded_bottom_gradient_10)
                    textView.text = formatPriceWithCurrency(gridModel.bonus, true)
                }
                val rendered = ImageProvider.fromBitmap(inflate.root.captureBitmap())
                cache.put(totalAmount, rendered)
                rendered
            }
            pointProvider = pointIcon
        }

        var bonusProvider: ImageProvider? = null
        if (gridModel.bonus > 0) {
            val cache2 = bonusIconCache
            val index2: Int = cache2.indexOfKey(gridModel.bonus)
            val bonusIcon = if (index2 >= 0) {
                cache2.valueAt(index2)
            } else {
                val inflate2 = MapBonusMarkerBinding.inflate(layoutInflater)
                val textView2 = inflate2.bonusTextView
                textView2.visibility = View.VISIBLE
                textView2.setBackgroundResource(R.drawable.rounded_bottom_gradient_10)
                textView2.text = formatPriceWithCurrency(gridModel.bonus, true)
                // This icon differs from the point icon only in having a zero top margin on the
                // text.
                val layoutParams = textView2.layoutParams
                if (layoutParams is ViewGroup.MarginLayoutParams) {
                    layoutParams.topMargin = 0
                    textView2.layoutParams = layoutParams
                }
                val rendered = ImageProvider.fromBitmap(inflate2.root.captureBitmap())
                cache2.put(gridModel.bonus, rendered)
                rendered
            }
            bonusProvider = bonusIcon
        }

        val context = layoutInflater.context
        val polygonCollection = gridCollection.addPolygon(
            Polygon(
                LinearRing(toPoints(gridModel)),
                EMPTY_HOLES
            )
        )

        // Bonus cells get resource colors and a 2-pixel stroke. Their zIndex of 51 draws them
        // above plain cells at 50.
        if (gridModel.bonus > 0) {
            val fillColor = ContextCompat.getColor(context, R.color.bonusGridFillColor)
            val strokeColor = ContextCompat.getColor(context, R.color.bonusGridStrokeColor)
            polygonCollection.fillColor = fillColor
            polygonCollection.strokeColor = strokeColor
            polygonCollection.strokeWidth = 2.0f
            polygonCollection.zIndex = 51.0f
        } else {
            var colorIntValue: Int? = null
            // Each hex string is parsed once and then read from the cache. Color.parseColor throws
            // IllegalArgumentException on a string it cannot read. An empty color leaves the
            // polygon's default fill and stroke.
            if (gridModel.color.isNotEmpty()) {
                val cache3 = colorByHex
                if (!cache3.containsKey(gridModel.color)) {
                    cache3[gridModel.color] = Color.parseColor(gridModel.color)
                }
                colorIntValue = cache3[gridModel.color]
            }

            if (colorIntValue != null) {
                polygonCollection.fillColor = colorIntValue
                polygonCollection.strokeColor = colorIntValue
            }
            polygonCollection.strokeWidth = 0.0f
            polygonCollection.zIndex = 50.0f
        }

        // Both markers are placed at the average of the cell's coordinates.
        val pointObj = if (pointProvider != null) {
            pointCollection.addPlacemark(centerPoint(gridModel), pointProvider)
        } else {
            null
        }

        val bonusObj = if (bonusProvider != null) {
            bonusCollection.addPlacemark(centerPoint(gridModel), bonusProvider)
        } else {
            null
        }

        return Triple(polygonCollection, pointObj, bonusObj)
    }

    /**
     * The job is cancelled before clearing. At its next delay it stops instead of adding cells to
     * the collections that were just emptied.
     */
    fun clearGrid() {
        drawJob?.cancel()
        drawJob = null
        gridCollection.clear()
        pointCollection.clear()
        bonusCollection.clear()
        routeLoaded = false
    }

    /**
     * sortedWith on a sequence sorts all models before the first is drawn. The cells are then
     * drawn one after another in the same coroutine.
     */
    suspend fun processGrid(list: List<GridDTO>, comparator: VisibleGridComparator) {
        // Each grid cell is drawn by its own task, in comparator order
        list.asSequence()
            .sortedWith(comparator)
            .map { model -> suspend { processGridModel(model) } }
            .forEach { runGridTask(it) }
    }

    /**
     * Runs the task directly in the caller's coroutine, so cancellation and ordering follow the
     * caller.
     */
    suspend fun runGridTask(task: suspend () -> Any?) {
        task()
    }
}
