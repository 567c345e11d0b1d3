/*
 * View and Context helpers for loading images with Glide, unit conversion, keyboard and system bar
 * sizes, throttled clicks, text watching, transitions and rendering a view to a bitmap. Image
 * loads go through Glide bound to the application context, so requests follow the app's lifecycle
 * rather than a screen's. Click helpers wrap the action in ThrottledClickListener with a fixed
 * 1000 ms interval. The bar-height helpers prefer the platform dimension and fall back to an app
 * resource.
 */
package app.extensions

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import app.binding.InfoRowBinding

fun ImageView.loadImage(
    url: String?,
    placeholder: Int,
    crop: Boolean,
) {
    // A null url clears the current drawable and skips Glide entirely, so no placeholder is shown.
    if (url == null) {
        setImageDrawable(null)
        return
    }
    val requestManager = com.bumptech.glide.Glide.with(context.applicationContext)
    var request =
        requestManager.load(url)
    if (crop) {
        request = request.centerCrop()
    }
    // The placeholder also serves as the error image, so a failed load leaves the placeholder
    // visible.
    request.placeholder(placeholder).error(placeholder).into(this)
}

/**
 * Loads [url] into this ImageView via Glide and calls [onLoaded] with the
 * resolved [Drawable].
 */
fun ImageView.loadImageWithCallback(
    url: String?,
    onLoaded: (Drawable) -> Unit,
) {
    if (url == null) {
        setImageDrawable(null)
        return
    }
    val requestManager = com.bumptech.glide.Glide.with(context.applicationContext)
    requestManager.load(url)
        .listener(
            object : com.bumptech.glide.request.RequestListener<Drawable> {
                // Returning false lets Glide handle the failure as usual; onLoaded is not called
                // on failure.
                override fun onLoadFailed(e: com.bumptech.glide.load.engine.GlideException?, model: Any?, target: com.bumptech.glide.request.target.Target<Drawable>, isFirstResource: Boolean): Boolean = false
                override fun onResourceReady(resource: Drawable, model: Any, target: com.bumptech.glide.request.target.Target<Drawable>?, dataSource: com.bumptech.glide.load.DataSource, isFirstResource: Boolean): Boolean {
                    // Returning false after the callback lets Glide still set the drawable into
                    // this view.
                    onLoaded(resource)
                    return false
                }
            },
        ).into(this)
}

/**
 * Adding 0.5 rounds to nearest for non-negative input: 10 dp at density 2.75 gives 27.5 + 0.5 =
 * 28.0, so 28 px.
 */
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

fun Context.hideKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flag 0 hides the keyboard unconditionally; the view supplies only the window token.
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

fun EditText.addOnSingleCharTextListener(block: (String) -> Unit) {
    addTextChangedListener(
        object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
                // No-op: required by TextWatcher interface but not used in this implementation
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
                // No-op: required by TextWatcher interface but not used in this implementation
            }

            override fun afterTextChanged(s: Editable?) {
                // Fires only when the text is exactly one character, e.g. after typing the first
                // character or deleting down to one, not on longer text.
                if (s?.length == 1) block(s.toString())
            }
        },
    )
}

/**
 * Animates the next layout changes in this group with a 500 ms auto transition, so it must be
 * called before those changes are made.
 */
fun ViewGroup.beginFadeTransition() {
    val transition: androidx.transition.Transition = androidx.transition.AutoTransition()
    transition.setDuration(500L)
    transition.setInterpolator(AccelerateDecelerateInterpolator())
    androidx.transition.TransitionManager.beginDelayedTransition(this, transition)
}

/**
 * Switches the row between selected and unselected looks by swapping root and icon backgrounds,
 * caption visibility and subtitle colour from fixed resource ids.
 */
fun InfoRowBinding.applyTabState(
    isSelected: Boolean,
    context: Context,
) {
    val titleView = this.subtitle
    val iconView = this.icon
    val arrowView = this.caption
    val root = this.root
    if (isSelected) {
        root.setBackgroundResource(2131230966)
        arrowView.visibility = View.VISIBLE
        iconView.setBackgroundResource(2131231133)
        titleView.setTextColor(
            androidx.core.content.ContextCompat.getColor(context, 2131101036)
        )
    } else {
        root.setBackgroundResource(2131230965)
        // GONE rather than INVISIBLE, so the caption's space collapses when unselected.
        arrowView.visibility = View.GONE
        iconView.setBackgroundResource(2131231132)
        titleView.setTextColor(
            androidx.core.content.ContextCompat.getColor(context, 2131099707)
        )
    }
}

fun Context.getStatusBarHeight(): Int {
    // getIdentifier returns 0 when the platform has no such dimension, which selects the app's
    // fallback resource.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId != 0) {
        resources.getDimensionPixelSize(resourceId)
    } else {
        // Default status bar height if resource not found
        resources.getDimensionPixelSize(2131165283)
    }
}

fun Context.getNavigationBarHeight(): Int {
    // Same lookup as the status bar height, with its own fallback resource.
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId != 0) {
        resources.getDimensionPixelSize(resourceId)
    } else {
        // Default navigation bar height if resource not found
        resources.getDimensionPixelSize(2131166163)
    }
}

fun View.setOnSingleClickListener(onClick: (View) -> Unit) {
    // Clicks within 1000 ms of the last accepted one are ignored.
    setOnClickListener(ThrottledClickListener(1000, onClick))
}

/** The same for the Java click callbacks, which Kotlin sees as functions of raw types. */
@JvmName("setOnSingleClickListenerAny")
fun View.setOnSingleClickListener(onClick: (View) -> Any?) {
    // Wraps the call so its return value is dropped and the throttled listener gets a
    // Unit-returning action.
    setOnClickListener(ThrottledClickListener(1000) { onClick(it) })
}

fun View.measureHeight(): Float {
    // A spec of 0 is UNSPECIFIED with size 0, so the view reports its natural height with no
    // parent constraint.
    measure(0, 0)
    return measuredHeight.toFloat()
}

fun View.removeFromParent() {
    // Only removes when the parent is a ViewGroup; other parent types are left untouched.
    if (parent != null) {
        (parent as? ViewGroup)?.removeView(this)
    }
}

fun View.captureBitmap(): Bitmap {
    val spec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    measure(spec, spec)
    // Lays the view out at the origin with its measured size so draw has bounds; a zero measured
    // size makes createBitmap throw.
    layout(0, 0, measuredWidth, measuredHeight)
    val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    // Starts from a transparent bitmap so areas the view doesn't paint stay see-through.
    bitmap.eraseColor(Color.TRANSPARENT)
    draw(Canvas(bitmap))
    return bitmap
}

/** Shows this view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Hides this view without keeping its space. */
fun View.gone() {
    visibility = View.GONE
}
