package di

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import dagger.hilt.android.internal.managers.ViewComponentManager

/**
 * Base of the frame layouts that get members injected: [injector] is the view component built
 * for this view from its activity's component; the subclass injects itself once and sets
 * [injected].
 */
abstract class InjectableFrameLayout(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    var injected = false

    private val componentManager by lazy { ViewComponentManager(this, false) }

    fun injector(): Any = componentManager.generatedComponent()
}
