package app.ui.common2

import android.widget.ImageView

/**
 * What a sheet row shows: the page it carries, drawn into the row's image.
 */
class PageActionProvider(val page: BarcodePage) {

    fun show(image: ImageView) = page.draw(image)
}
