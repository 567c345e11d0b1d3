/*
 * Intercepts touches to detect repeated, near-identical taps and, while any accessibility service
 * is enabled, keeps them from reaching child views. On ACTION_DOWN it records a pending tap point
 * in the shared AutoClickerDetector and sets detected according to whether that point matches a
 * known similar tap. On ACTION_UP it pairs the down and up points into a TapRecord, keeps the last
 * 20 records, and copies records whose ends and times closely match another record into
 * similarTaps. Every event ends with the same check, and returning true takes the gesture away
 * from the children.
 */
package com.lorvonix.widget.layout

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.accessibility.AccessibilityManager
import autoclick.AutoClickerDetector
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import di.InjectableFrameLayout
import app.view.ViewInjector
import javax.inject.Inject
import kotlin.math.abs

class AutoClickerFrameLayout(context: Context, attrs: AttributeSet?) :
    InjectableFrameLayout(context, attrs, 0) {
    @Inject
    lateinit var autoClickerDetector: AutoClickerDetector
    private var enabled: Boolean

    init {
        // Injection happens once and is skipped in the layout editor; autoClickerDetector is
        // lateinit and must be set before the first touch arrives.
        if (!isInEditMode && !injected) {
            injected = true
            val injector = injector() as ViewInjector
            injector.injectAutoClickerFrameLayout(this)
        }
        enabled = true
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates, so taps can be compared no matter which child view they
                // land on.
                val tapPoint = AutoClickerDetector.TapPoint(event.rawX, event.rawY, System.currentTimeMillis())
                autoClickerDetector.pendingTap = tapPoint
                val similar = autoClickerDetector.similarTaps.any { tapPoint.isSimilarTo(it.down) }
                LogInstrumentation.i("AutoClickerLog", "similar: $similar")
                // Overwritten on every down, so one dissimilar tap clears an earlier detection.
                autoClickerDetector.detected = similar
            }

            MotionEvent.ACTION_UP -> {
                val down = autoClickerDetector.pendingTap
                // An up with no recorded down adds nothing; the pending tap is cleared either way.
                if (down != null) {
                    val up = AutoClickerDetector.TapPoint(event.rawX, event.rawY, System.currentTimeMillis())
                    val tapRecord = AutoClickerDetector.TapRecord(down, up)
                    val recentTaps = autoClickerDetector.recentTaps
                    recentTaps.add(tapRecord)
                    // Sliding window: with 21 records, the oldest is dropped to leave 20.
                    while (recentTaps.size > 20) recentTaps.removeAt(
                        0
                    )

                    // Compare every recorded tap with every other one
                    for ((i, from) in recentTaps.withIndex()) {
                        for ((j, to) in recentTaps.withIndex()) {
                            if (i == j) continue
                            // Matching needs both ends similar and time values under 1000 apart;
                            // since both directions are compared, each matching pair adds each
                            // record once, two entries per pair.
                            if (from.down.isSimilarTo(to.down) && from.up.isSimilarTo(to.up) && abs(
                                    from.time - to.time
                                ) < 1000L
                            ) {
                                val similarTaps = autoClickerDetector.similarTaps
                                similarTaps.add(from)
                                if (similarTaps.size >= 20) similarTaps.removeAt(
                                    0
                                )
                            }
                        }

                        if (autoClickerDetector.similarTaps.size > 20) {
                            autoClickerDetector.similarTaps.removeAt(0)
                            autoClickerDetector.detected = true
                        }
                    }
                }
                autoClickerDetector.pendingTap = null
            }

            else -> {}
        }

        // Returns true only when at least one accessibility service is enabled, a similar tap was
        // detected and enabled is true.
        val enabledServices =
            context.getSystemService(Context.ACCESSIBILITY_SERVICE)
                .let { it as AccessibilityManager }
                .getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK)
        val autoClick =
            !enabledServices.isEmpty() && autoClickerDetector.detected && enabled
        return autoClick
    }
}
