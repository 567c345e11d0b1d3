/*
 * Shows a short message banner at the top of a parent view, which slides in and hides itself after
 * three seconds or when swiped away. attachTo inflates the view and lays it out for its parent,
 * show adds the view and starts the timer, and animateOut removes the view when its slide-out
 * ends. attachTo must run before show, animateOut or a swipe.
 */
package app.feedback2

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.IconTextBinding
import app.extensions.getStatusBarHeight
import app.extensions.removeFromParent

class AutoHideBanner(private val context: Context) {

    /**
     * Replaced on every attachTo; show and animateOut both read it, so neither may run before the
     * first attachTo.
     */
    lateinit var binding: IconTextBinding
    private lateinit var parent: ViewGroup
    /**
     * Counts three seconds once per show; the one-second ticks do nothing, and only the finish
     * hides the banner.
     */
    val timer: CountDownTimer = object : CountDownTimer(3000L, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
        }

        override fun onFinish() {
            // Zero keeps the duration set in the animation resource.
            animateOut(0L)
        }
    }

    fun animateOut(duration: Long) {
        val animation = AnimationUtils.loadAnimation(context, R.anim.slide_out_top_with_fade).apply { if (duration > 0L) setDuration(duration) }
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(anim: Animation) {}
            override fun onAnimationRepeat(anim: Animation) {}
            override fun onAnimationEnd(anim: Animation) {
                // Removal is skipped while attachTo has not yet recorded a parent.
                if (!this@AutoHideBanner::parent.isInitialized) return
                binding.root.removeFromParent()
            }
        })
        binding.root.startAnimation(animation)
    }

    fun show(message: String) {
        binding.icon.setImageResource(R.drawable.ic_exclamation_mark)
        binding.label.text = message
        // Restarting the timer below means a second show within three seconds gets a fresh three
        // seconds, and clearing stops a running slide before the view is moved.
        timer.cancel()
        binding.root.clearAnimation()
        // Detaching first lets addView succeed even while the banner is still shown from an
        // earlier call.
        binding.root.removeFromParent()
        parent.addView(binding.root)
        binding.root.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_top_width_fade))
        timer.start()
    }

    fun attachTo(parent: ViewGroup) {
        // On a repeated attach, the old view is taken off screen before the binding is replaced.
        if (::binding.isInitialized) {
            binding.root.clearAnimation()
            binding.root.removeFromParent()
        }
        // Inflating against parent without attaching gives the root layout params of the parent's
        // type, which the casts below rely on.
        binding = IconTextBinding.inflate(LayoutInflater.from(context), parent, false)
        val topMargin = context.resources.getDimensionPixelSize(R.dimen.banner_top_margin)
        val sideMargin = context.resources.getDimensionPixelSize(R.dimen.banner_side_margin)
        when (parent) {
            is ConstraintLayout -> {
                binding.root.apply {
                    val layoutParams = (this.layoutParams as ConstraintLayout.LayoutParams).apply {
                        // Pinning the view to the parent's top, start and end edges makes it span
                        // the width between the side margins.
                        topToTop = parent.id
                        startToStart = parent.id
                        endToEnd = parent.id
                        setMargins(sideMargin, topMargin, sideMargin, 0)
                    }
                    this.layoutParams = layoutParams
                }
            }

            else -> {
                // Other parents get only margins, with the status bar height added to the top: 16
                // px plus a 63 px bar gives 79 px. Without margin params, no margins are set.
                if (binding.root.layoutParams is ViewGroup.MarginLayoutParams) {
                    binding.root.apply {
                        val layoutParams = (this.layoutParams as ViewGroup.MarginLayoutParams).apply {
                            setMargins(sideMargin, topMargin + this@AutoHideBanner.context.getStatusBarHeight(), sideMargin, 0)
                        }
                        this.layoutParams = layoutParams
                    }
                }
            }
        }
        binding.container.elevation = context.resources.getDimension(R.dimen.default_elevation)
        binding.container.setOnTouchListener(SwipeDismissListener(this, context))
        // Set last; animateOut checks whether this has been set.
        this.parent = parent
    }
}
