/*
 * Draws a translucent black layer over the view's children with an oval hole cut in it, ringed by
 * a coloured border. drawUI stores the size the oval is derived from. onDraw fills the canvas,
 * erases the oval with a clearing paint, strokes the border, then invalidates itself so later
 * border colours appear. The paints live in a companion object, so all instances share them and
 * each new instance replaces them.
 */
package ai.amani.sdk.modules.selfie.pose_estimation.ui.components

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import androidx.core.animation.doOnEnd
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.os.Build
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

class OvalCameraView : FrameLayout {



    constructor(context: Context?): super(context!!) {
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?): super(context!!, attrs) {
        initPaints()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int): super(context!!, attrs, defStyle) {
        initPaints()
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context!!, attrs, defStyleAttr, defStyleRes) {
        initPaints()
    }

    /**
     * Only SMALL and ASPECT_RATIO are read by onDraw: the oval's height is half the height given
     * to drawUI, and its width is 0.75 of that height.
     */
    object FrameSize {
        const val ASPECT_RATIO:Double   = 0.75
        const val LARGE        :Double     = 0.35
        const val MEDIUM       :Double     = 0.4
        const val SMALL        :Double     = 0.5
    }

    /**
     * The first frame draws a zero-size oval, so no hole or border shows until a later frame.
     */
    private var firstDraw  = true
    companion object {
        var mcanvas    : Canvas? = null
        var eraser     : Paint? = null
        var borderPaint: Paint? = null
    }
    var fillWithAlpha : Paint?= null
    var mWidth = 0
    var mheight = 0
    private fun initPaints() {
        eraser = Paint()
        eraser!!.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        eraser!!.isAntiAlias = true
        setWillNotDraw(false)

        // Drawing into its own hardware layer lets the CLEAR paint erase the overlay pixels within
        // this layer, so whatever lies beneath the view shows through the oval.
        setLayerType(LAYER_TYPE_HARDWARE, null)

        borderPaint = Paint()
        Paint().xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

        mcanvas = Canvas()

    }
    var colorAnimator: ValueAnimator? = null

    fun animateColorChange(startColor: Int, endColor: Int, duration: Long, onEnd: (() -> Unit)? = null) {

        // ArgbEvaluator blends each colour channel separately; plain integer interpolation of
        // packed colours would pass through unrelated colours.
        colorAnimator = ValueAnimator.ofInt(startColor, endColor)
        colorAnimator?.let {
            it.setEvaluator(ArgbEvaluator())
            it.duration = duration
            it.addUpdateListener {
                animation: ValueAnimator ->
                borderPaint!!.color = animation.animatedValue as Int
            }
            // onEnd runs once the colour has reached endColor.
            onEnd?.let { callback -> it.doOnEnd { callback() } }
            it.start()
        }
    }
    /**
     * Only the animator started last is held here. Cancelling also fires its end listeners, so an
     * onEnd callback still runs with the border at an in-between colour.
     */
    fun cancelColorAnimation(){
        colorAnimator?.let {
            it.cancel()
        }

    }

    fun drawUI(height: Int, width: Int){
        mheight = height
        mWidth = width
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        mcanvas=canvas
        fillWithAlpha  = Paint()
        fillWithAlpha!!.style = Paint.Style.FILL
        fillWithAlpha!!.color =   Color.BLACK
        fillWithAlpha!!.alpha = 140
        canvas.drawPaint(fillWithAlpha!!)

        borderPaint!!.style = Paint.Style.STROKE
        borderPaint!!.strokeWidth = 16f

        // Create the oval
        val width  = mWidth
        val height = mheight.toDouble()
        // Example: drawUI(1000, 800) gives ovalHeight 500 and maxHeight 375, the oval's width.
        // Then centerHorizontal is (800-375)/2 = 212 and centerVertical is 250, so the oval spans
        // 212,250 to 587,750.
        val ovalHeight = height - height * (FrameSize.SMALL * 1)
        val maxHeight = ovalHeight.toInt() * FrameSize.ASPECT_RATIO
        val centerHorizontal = ((width - maxHeight) / 2).toInt()
        val centerVertical = (height - ovalHeight).toInt() / 2
        val oval = RectF(
            centerHorizontal.toFloat(),
            centerVertical.toFloat(),
            (centerHorizontal + maxHeight).toInt().toFloat(),
            (centerVertical + ovalHeight).toInt()
                .toFloat()
        )

        if(firstDraw){
            val emptyOval = RectF(
                0f, 0f,
                0f, 0f
            )
            firstDraw = false
            canvas.drawOval(emptyOval, eraser!!)
            canvas.drawOval(emptyOval, borderPaint!!)
        }else{
            canvas.drawOval(oval, eraser!!)
            canvas.drawOval(oval, borderPaint!!)
        }


        // Invalidating from inside onDraw keeps the view redrawing every frame, which is how
        // animated border colours reach the screen.
        invalidate()
    }

    /**
     * Every touch is consumed and only triggers a redraw.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        invalidate()
        return true
    }
    fun setStartColor(resId :Int){
        borderPaint!!.color = ContextCompat.getColor(context,resId)
    }
}
