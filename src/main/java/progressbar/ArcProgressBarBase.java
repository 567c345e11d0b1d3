package progressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A progress bar drawn as an open arc: a faint track over the whole sweep and the progress share
 * of it on top, both with round caps. The arc opens at the bottom.
 */
public class ArcProgressBarBase extends ProgressBar {
  private static final float START_ANGLE = 135f;
  private static final float SWEEP_ANGLE = 270f;
  private static final int TRACK_ALPHA = 0x33;

  private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF bounds = new RectF();

  public ArcProgressBarBase(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    float strokeWidth = 8 * context.getResources().getDisplayMetrics().density;
    for (Paint paint : new Paint[] {trackPaint, progressPaint}) {
      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeCap(Paint.Cap.ROUND);
      paint.setStrokeWidth(strokeWidth);
    }
    int color = context.getResources().getColor(android.R.color.holo_blue_dark, context.getTheme());
    progressPaint.setColor(color);
    trackPaint.setColor(color);
    trackPaint.setAlpha(TRACK_ALPHA);
  }

  @Override
  protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Square, as wide as the layout allows.
    int size = MeasureSpec.getSize(widthMeasureSpec);
    setMeasuredDimension(size, size);
  }

  @Override
  protected synchronized void onDraw(Canvas canvas) {
    float inset = trackPaint.getStrokeWidth() / 2;
    bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
        getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
    canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
    // The base's own values, not a subclass's scaled ones.
    int max = super.getMax();
    if (max > 0) {
      float share = Math.min(1f, (float) super.getProgress() / max);
      canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE * share, false, progressPaint);
    }
  }
}
