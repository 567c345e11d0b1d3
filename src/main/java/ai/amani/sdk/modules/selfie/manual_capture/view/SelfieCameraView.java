/*
 * Draws a dimmed overlay over the camera preview with a transparent cut-out and a stroked border:
 * an oval while no aspect ratio is set, and a rectangle sized from the aspect ratio once
 * setAspectRatio is called. The paints, the last canvas and the color config are static, so every
 * instance shares them, and each constructor replaces the shared paints through initPaints. drawUI
 * stores the size for the oval and invalidates. onDraw fills the background, clears the shape with
 * a CLEAR paint and then strokes the border. In rectangle mode the rectangle is also published to
 * GeneralParameters.rectFofDocumentCrop.
 */
package ai.amani.sdk.modules.selfie.manual_capture.view;

import ai.amani.base.utility.GeneralParameters;
import ai.amani.sdk.modules.selfie.manual_capture.model.OvalViewConfig;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.LogInstrumentation;

@Instrumented
public class SelfieCameraView extends FrameLayout {

    // For Indecator
    public static Paint eraser, borderPaint;
    /**
     * Holds the canvas most recently passed to onDraw; it is reassigned on every draw.
     */
    public static Canvas mcanvas;
    /**
     * Shared default config; setColorConfiguration replaces it for all instances, and onDraw reads
     * both colors from it on every frame.
     */
    public static OvalViewConfig colorConfig = new OvalViewConfig();

    /**
     * Border stroke width in pixels.
     */
    public static final Integer borderWidth = 10;
    /**
     * Alpha on the 0 to 255 scale applied to the background fill, so the preview stays partly
     * visible through it.
     */
    public static final Integer backgroundAlpha = 150;

    /**
     * Makes the first oval-mode frame draw a zero-size oval, so only the dimmed background shows
     * until the next frame.
     */
    public boolean firstDraw = true;

    /**
     * Set only by drawUI and used only for the oval; rectangle mode measures the view itself.
     */
    public int viewHeight;
    public int viewWidth;
    /**
     * Null selects the oval; once set through setAspectRatio it selects the rectangle, and no
     * method here sets it back to null.
     */
    public Double aspectRatio;

    public SelfieCameraView(Context context) {
        super(context);
        initPaints();
    }

    public SelfieCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public SelfieCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public SelfieCameraView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initPaints();
    }

    /**
     * aspectRatio must not be null, since it is unboxed. Below 1.0 the height is 62.5% of the
     * screen: with 1000 x 600 and 0.75, height 625, width 0.75*625*1.04 = 487.5, left 56, top 187,
     * giving 56,187,543,812. Otherwise the height is 55%: with 1.5, height 550, width 366.67, left
     * 116, top 225, giving 116,225,482,775.
     */
    public static RectF getCalculatedScreenRect(Integer screenHeight, Integer screenWidth, Double aspectRatio) {
        double defHeight = screenHeight * 0.25;
        if (aspectRatio < 1.0) {
            double oldDocumentHeight = screenHeight - (defHeight * 1.5);
            double documentHeight = ((Number)oldDocumentHeight).intValue();
            double documentWidth = aspectRatio * documentHeight * 1.04;
            int left = (int) ((screenWidth - documentWidth) / 2.0);
            int top = (int) (screenHeight - oldDocumentHeight) / 2;
            return new RectF(left, top, (int)(left + documentWidth), (int)(top + oldDocumentHeight));
        } else {
            double documentHeight = screenHeight - ((screenHeight * 0.30) * 1.5);
            double documentWidth = documentHeight / aspectRatio;
            int left = (int) ((screenWidth - documentWidth) / 2.0);
            int top = (int) (screenHeight - documentHeight) / 2;
            return new RectF(left, top, (int)(left + documentWidth), (int)(top + documentHeight));
        }
    }

    // TODO Refactor VISIBLE logic for face detection
    public static void visibleCaptureView() {
        // Color.parseColor throws on a malformed string; it is logged here instead of being passed
        // to the caller.
        try {
            if (borderPaint != null) {
                borderPaint.setColor(Color.parseColor(colorConfig.getOvalViewColor()));
            }
        } catch (Exception e) {
            LogInstrumentation.e("OvalView", "Exception: " + e);//NON-NLS
        }
    }

    /**
     * Called from every constructor, so creating another instance replaces the paints already in
     * use by existing ones.
     */
    public final void initPaints() {
        // transparent oval
        eraser = new Paint();
        // CLEAR turns the pixels under the shape transparent, which is what lets the preview show
        // through the dimmed fill.
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setAntiAlias(true);
        // A FrameLayout skips onDraw by default; without this the overlay would never be drawn.
        setWillNotDraw(false);
        // Gives the view its own layer, so CLEAR erases only this view's pixels rather than
        // punching through to the window behind it.
        setLayerType(View.LAYER_TYPE_HARDWARE, null);

        //border
        borderPaint = new Paint();

        Paint borderEraser = new Paint();
        borderEraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        mcanvas = new Canvas();
    }

    /**
     * Only records the size and requests a redraw; the oval is computed in onDraw.
     */
    public void drawUI(int height, int width){
        this.viewHeight = height;
        this.viewWidth = width;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        mcanvas = canvas;

        Paint backgroundPaint = new Paint();
        backgroundPaint.setStyle(Paint.Style.FILL);
        // Re-read each frame, so a config change shows up on the next draw.
        backgroundPaint.setColor(Color.parseColor(colorConfig.getAppBackgroundColor()));
        backgroundPaint.setAlpha(backgroundAlpha);
        mcanvas.drawPaint(backgroundPaint);

        //border
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(Color.parseColor(colorConfig.getOvalViewColor()));

        // Oval example with 1000 x 600: height 500, width 375, start (600-375)/2 = 112, top 250,
        // giving 112,250,487,750. Before drawUI both sizes are 0 and the oval is empty.
        if(aspectRatio == null) {
            double oldDocumentHeight = viewHeight - ((viewHeight * 0.5) * 1.0);
            double defDocumentHeight = Double.valueOf(oldDocumentHeight).intValue();
            double defHeight = defDocumentHeight * 0.75;
            int defStart = (int) ((viewWidth - defHeight) / 2.0);
            int defTop = (int) (viewHeight - oldDocumentHeight) / 2;
            RectF defRect = new RectF(defStart, defTop, (int)(defStart + defHeight), (int)(defTop + oldDocumentHeight));

            if (firstDraw) {
                RectF defEraser = new RectF(0, 0, 0, 0);
                firstDraw = false;
                mcanvas.drawOval(defEraser, eraser);
                mcanvas.drawOval(defEraser, borderPaint);
            } else {
                borderPaint.setColor(Color.parseColor(colorConfig.getOvalViewColor()));
                mcanvas.drawOval(defRect, eraser);
                mcanvas.drawOval(defRect, borderPaint);
            }
        } else {
            // Uses the view's own measured size, not viewHeight and viewWidth.
            RectF calculatedObject = getCalculatedScreenRect(getHeight(), getWidth(), aspectRatio);
            RectF viewRect = new RectF(0, 0, getWidth(), getHeight());
            mcanvas.drawRect(calculatedObject, eraser);
            mcanvas.drawRect(calculatedObject, borderPaint);
            // Exposes the cut-out to other code through a static field, updated on every
            // rectangle-mode frame.
            GeneralParameters.rectFofDocumentCrop = calculatedObject;
        }
        // Asking for another frame from inside onDraw keeps the overlay redrawing continuously.
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true keeps the touch stream here, so touches are not passed to views beneath.
        invalidate();
        return true;
    }

    public void setAspectRatio(double aspectRatio, int orientation) {
        this.aspectRatio = aspectRatio;
    }

    /**
     * A null config is ignored and the current one is kept.
     */
    public void setColorConfiguration(OvalViewConfig colorConfig){
        if(colorConfig != null) {
            SelfieCameraView.colorConfig = colorConfig;
        }
    }

}
