/*
 * Draws a dimmed overlay across the view, with a transparent oval cut out and a stroked border
 * whose color can be set or animated. drawUI stores the frame size, and onDraw derives a centered
 * oval from it, stores its bounds in AutoSelfieCaptureFrag.ovalRectF and requests another draw, so
 * the view redraws continuously. The eraser and border paints live in the companion object, so
 * they are shared by all instances and recreated by each constructor through initPaints.
 */
package ai.amani.sdk.modules.selfie.auto_capture.view.component

import ai.amani.sdk.modules.selfie.auto_capture.view.fragment.AutoSelfieCaptureFrag
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import android.animation.ArgbEvaluator as ArgbColorEvaluator

class OvalCameraView : FrameLayout {

    companion object {
        var eraser: Paint? = null
        var mcanvas: Canvas? = null
        var borderPaint: Paint? = null
    }

    var fillWithAlpha: Paint? = null
    private var firstDraw: Boolean = true
    /**
     * Fractions of the view height: the oval is the height minus SMALL times the height tall, and
     * ASPECT_RATIO times that wide.
     */
    object FrameSize {
        const val LARGE = 0.35
        const val MEDIUM = 0.4
        const val SMALL = 0.5
        const val ASPECT_RATIO = 0.75
    }

    /*
    *   width and height of the frame, set by drawUI()*/
    var mWidth = 0
    var mheight = 0

    constructor(context: Context?) : super(context!!) {
        initPaints()
    }

    constructor(context: Context?, attributeSet: AttributeSet?) : super(
        context!!,
        attributeSet
    ) {
        initPaints()
    }

    constructor(context: Context?, attributeSet: AttributeSet?, defStyle: Int) : super(
        context!!, attributeSet, defStyle
    ) {
        initPaints()
    }

    constructor(context: Context?, attributeSet: AttributeSet?, defStyle: Int, defStyleRes: Int) : super(
        context!!, attributeSet, defStyle, defStyleRes
    ) {
        initPaints()
    }

    /**
     * Interpolates the ARGB channels from startColor to endColor over duration milliseconds and
     * writes each step into the shared border paint, which the continuous redraw picks up.
     */
    fun animateColorChange(startColor: Int, endColor: Int, duration: Int) {
        val colorAnim = ValueAnimator.ofInt(startColor, endColor)
        colorAnim.setEvaluator(ArgbColorEvaluator())
        colorAnim.duration = duration.toLong()
        colorAnim.addUpdateListener { animator ->
            val animatedColor = animator.animatedValue as Int
            borderPaint!!.color = animatedColor
        }
        colorAnim.start()
    }

    /**
     * Takes height before width; the values are only used in the next onDraw, which invalidate
     * schedules.
     */
    fun drawUI(height: Int, width: Int) {
        this.mheight = height
        this.mWidth = width
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        mcanvas = canvas
        fillWithAlpha = Paint().apply {
            style = Paint.Style.FILL
        }
        fillWithAlpha!!.color = Color.BLACK
        // An alpha of 140 out of 255 leaves the preview partly visible behind the black fill.
        fillWithAlpha!!.alpha = 140
        canvas.drawPaint(fillWithAlpha!!)


        borderPaint!!.style = Paint.Style.STROKE
        borderPaint!!.strokeWidth = 16.0f

        // starting x and y point to lay the ovalFrame's rect
        val rectX = ((mWidth - ((mheight - ((mheight * FrameSize.SMALL) * 1)).toInt() * FrameSize.ASPECT_RATIO)) / 2).toInt()
        val rectY = (mheight - ((mheight * FrameSize.SMALL) * 1)).toInt() / 2

        // ending x and axis point to lay the ovalFrame's rect
        val x = rectX + (mheight - ((mheight * FrameSize.SMALL) * 1)).toInt() * FrameSize.ASPECT_RATIO
        val y = rectY + ((mheight * FrameSize.SMALL) * 1)

        /*
        *   RectF of the oval frame, shared with
        *   AutoSelfieCaptureFrag*/
        val rect =
            RectF(rectX.toFloat(), rectY.toFloat(), x.toInt().toFloat(), y.toInt().toFloat())
        AutoSelfieCaptureFrag.ovalRectF = rect

        // The first frame draws a zero-size oval, so the cut-out and border appear only from the
        // second frame on.
        if (firstDraw) {
            val rect2 = RectF(
                0.0f, 0.0f, 0.0f, 0.0f
            )
            firstDraw = false
            // clear the oval area with the eraser Paint
            canvas.drawOval(rect2, eraser!!)

            // draw the oval border with the border paint
            canvas.drawOval(rect2, borderPaint!!)
        } else {
            // clear the oval area with the eraser Paint
            canvas.drawOval(rect, eraser!!)

            // draw the oval border with the border paint
            canvas.drawOval(rect, borderPaint!!)
        }
        // Requesting a redraw from inside onDraw keeps the view drawing frame after frame, which
        // lets border color animations show.
        invalidate()
    }


    /**
     * Returning true claims every touch gesture, so touches are not passed on to the views below.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        invalidate()
        return true
    }

    fun setStartColor(color: Int) {
        borderPaint!!.color = color
    }


    /**
     *
     * initializes the Paint objects used to draw the frame on the preview
     * */
    private fun initPaints() {
        eraser = Paint().apply {
            xfermode = PorterDuffXfermode(
                PorterDuff.Mode.CLEAR
            )
        }
        eraser!!.isAntiAlias = true

        // FrameLayout skips onDraw by default, so this turns drawing on; the layer gives the CLEAR
        // eraser the view's own pixels to make transparent.
        setWillNotDraw(false)
        setLayerType(LAYER_TYPE_HARDWARE, null)

        borderPaint = Paint()

        Paint().apply {
            xfermode = PorterDuffXfermode(
                PorterDuff.Mode.CLEAR
            )
        }
        mcanvas = Canvas()
    }
}
