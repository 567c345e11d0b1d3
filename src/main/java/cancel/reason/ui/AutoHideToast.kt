/*
 * Shows an inflated row inside a parent ViewGroup with a slide-in animation, then removes it after
 * a slide-out animation. Removal starts when the 3-second timer finishes, when the icon is tapped,
 * or when a swipe on the content is detected. createView must run before show or fadeOut, because
 * both use binding and show also uses parent. The timer is public so the swipe listener can cancel
 * it.
 */
package cancel.reason.ui

import android.content.Context
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.lorvonix.R
import app.binding.ItemRowBinding2
import app.extensions.removeFromParent

// Toast-like view that slides in and hides itself after a few seconds
class AutoHideToast(private val context: Context) {
    lateinit var binding: ItemRowBinding2
    private lateinit var parent: ViewGroup

    /**
     * Only onFinish acts, so the fade-out starts 3000 ms after show starts the timer; the 1000 ms
     * ticks do nothing.
     */
    val timer =
            object : CountDownTimer(3000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() = fadeOut()
            }

    fun fadeOut(duration: Long = 0) {
        AnimationUtils.loadAnimation(context, R.anim.anim_out_left).apply {
            // A duration of zero or less keeps the duration from the animation resource; the icon
            // and swipe paths pass 100 ms.
            if (duration > 0) this.duration = duration
            setAnimationListener(
                    object : Animation.AnimationListener {
                        override fun onAnimationRepeat(animation: Animation?) {}
                        override fun onAnimationStart(animation: Animation?) {}
                        override fun onAnimationEnd(animation: Animation?) {
                            // Removal is skipped when no parent was ever assigned by createView.
                            if (!::parent.isInitialized) return
                            binding.root.removeFromParent()
                        }
                    },
            )
            binding.root.startAnimation(this)
        }
    }

    fun show() {
        // The view was inflated with attachToRoot false, so it is first attached here.
        parent.addView(binding.root)
        val animation = AnimationUtils.loadAnimation(context, R.anim.anim_in_left)
        binding.root.startAnimation(animation)
        timer.start()
    }

    fun createView(parent: ViewGroup) {
        // Calling createView again stops the old view's animation and detaches it, so no stale row
        // stays in its parent.
        if (::binding.isInitialized) {
            binding.root.clearAnimation()
            binding.root.removeFromParent()
        }

        binding = ItemRowBinding2.inflate(LayoutInflater.from(context), parent, false)
        this.parent = parent
        binding.root.elevation = context.resources.getDimension(R.dimen.spacing_2small)
        binding.content.setOnTouchListener(TouchDismissListener(this, context))
        binding.icon.setOnClickListener { fadeOut(100) }
    }

}
