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
    // A null url clears any previous image and starts no request.
    if (url == null) {
        setImageDrawable(null)
        return
    }
    val requestManager = com.bumptech.glide.b_2.e(context.applicationContext)
    var request =
        com.bumptech.glide.m<Drawable>(requestManager.a, requestManager, Drawable::class.java, requestManager.b)
            .A(url)
    if (crop) {
        request = request.q(d5.k.b, d5.j_2()) as com.bumptech.glide.m<Drawable>
    }
    ((request.j(placeholder) as com.bumptech.glide.m<*>).e(placeholder) as com.bumptech.glide.m<*>).x(this)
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
    val requestManager = com.bumptech.glide.b_2.e(context.applicationContext)
    com.bumptech.glide.m<Drawable>(requestManager.a, requestManager, Drawable::class.java, requestManager.b)
        .A(url)
        .z(
            object : m5.f<Drawable> {
                override fun a(resource: Drawable) {
                    onLoaded(resource)
                }
            },
        ).x(this)
}

/**
 * Rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, plus 0.5 gives 28 px.
 */
fun Context.dpToPx(dp: Int): Int = (dp * resources.displayMetrics.density + 0.5f).toInt()

fun Context.hideKeyboard(view: View) {
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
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

            // Fires only when the whole text is exactly one character; empty text, longer text and
            // multi-character pastes are ignored.
            override fun afterTextChanged(s: Editable?) {
                if (s?.length == 1) block(s.toString())
            }
        },
    )
}

fun ViewGroup.beginFadeTransition() {
    val transition: K3.t_2 = K3.a_2()
    transition.K(500L)
    transition.L(AccelerateDecelerateInterpolator())
    K3.s.a(this, transition)
}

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
            z2.a_2.b(context, 2131101036)
        )
    } else {
        root.setBackgroundResource(2131230965)
        arrowView.visibility = View.GONE
        iconView.setBackgroundResource(2131231132)
        titleView.setTextColor(
            z2.a_2.b(context, 2131099707)
        )
    }
}

fun Context.getStatusBarHeight(): Int {
    // getIdentifier returns 0 when the platform has no such dimen; the app's own dimension is used
    // instead.
    val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (resourceId != 0) {
        resources.getDimensionPixelSize(resourceId)
    } else {
        // Default status bar height if resource not found
        resources.getDimensionPixelSize(2131165283)
    }
}

fun Context.getNavigationBarHeight(): Int {
    val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
    return if (resourceId != 0) {
        resources.getDimensionPixelSize(resourceId)
    } else {
        // Default navigation bar height if resource not found
        resources.getDimensionPixelSize(2131166163)
    }
}

fun View.setOnSingleClickListener(onClick: (View) -> Unit) {
    // Clicks within 1000 ms of the last accepted click are dropped.
    setOnClickListener(ThrottledClickListener(1000, onClick))
}

fun View.measureHeight(): Float {
    // A spec of 0 is UNSPECIFIED mode with size 0, so this is the view's natural height, ignoring
    // parent limits.
    measure(0, 0)
    return measuredHeight.toFloat()
}

fun View.removeFromParent() {
    if (parent != null) {
        (parent as? ViewGroup)?.removeView(this)
    }
}

/**
 * Measures and lays out the view at its natural size before drawing it. createBitmap throws if
 * either measured size is 0.
 */
fun View.captureBitmap(): Bitmap {
    val spec = View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
    measure(spec, spec)
    layout(0, 0, measuredWidth, measuredHeight)
    val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
    bitmap.eraseColor(Color.TRANSPARENT)
    draw(Canvas(bitmap))
    return bitmap
}
