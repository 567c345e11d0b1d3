package camera.core;

import app.ui.callbacks.CommonUtils;
import dimensions.Sizes;

import android.graphics.RectF;
import android.util.Rational;
import android.util.Size;

import java.util.Comparator;

/**
 * Provides common functionality to work with aspect ratio.
 */
public final class AspectRatioUtil {
  public static final Rational RATIO_4_3 = new Rational(4, 3);
  public static final Rational RATIO_3_4 = new Rational(3, 4);
  public static final Rational RATIO_16_9 = new Rational(16, 9);
  public static final Rational RATIO_9_16 = new Rational(9, 16);

  /**
   * Sorts aspect ratios by how well they match a target aspect ratio.
   *
   * <p>Each ratio is turned into the largest rectangle of that ratio that fits the reference ratio.
   * Ratios whose rectangle covers the target rectangle come first, smaller ones before larger ones;
   * the rest are ordered by how much of the target rectangle they overlap.
   */
  public static final class AspectRatioComparator implements Comparator<Rational> {
    public final RectF targetRect;
    public final Rational targetRatio;

    /**
     * The parameter targetRatio only sets targetRect. The field targetRatio gets metadataRatio
     * (4:3 when null) and is the reference that toRect fits into.
     */
    public AspectRatioComparator(Rational targetRatio, Rational metadataRatio) {
      if (metadataRatio == null) {
        metadataRatio = new Rational(4, 3);
      }
      this.targetRatio = metadataRatio;
      targetRect = toRect(targetRatio);
    }

    @Override
    public int compare(Rational r1, Rational r2) {
      if (r1.equals(r2)) {
        return 0;
      }

      RectF rect1 = toRect(r1);
      RectF rect2 = toRect(r2);

      // A ratio "fits" when its rectangle covers targetRect in both width and height.
      boolean r1FitsTarget = rect1.width() >= targetRect.width()
        && rect1.height() >= targetRect.height();

      boolean r2FitsTarget = rect2.width() >= targetRect.width()
        && rect2.height() >= targetRect.height();

      if (r1FitsTarget && r2FitsTarget) {
        // Picks smaller fit if both are good fit.
        return (int) Math.signum(rect1.width() * rect1.height() - rect2.width() * rect2.height());
      } else if (r1FitsTarget) {
        // Only r1 is good fit so r1 better matches the ideal aspect ratio.
        return -1;
      } else if (r2FitsTarget) {
        // Only r2 is good fit so r2 better matches the ideal aspect ratio.
        return 1;
      } else {
        // Picks the larger overlap with the target if neither can fit.
        return -(int) Math.signum(
          overlapArea(rect1, targetRect) - overlapArea(rect2, targetRect));
      }
    }

    /**
     * Every rectangle starts at 0,0, so the overlap is the smaller width times the smaller height.
     */
    public static float overlapArea(RectF rectA, RectF rectB) {
      float width = rectA.width() < rectB.width() ? rectA.width() : rectB.width();
      float height = rectA.height() < rectB.height() ? rectA.height() : rectB.height();
      return width * height;
    }

    /**
     * Largest rectangle of ratio r inside the reference. With a 4:3 reference, 16:9 gives 4 x 2.25
     * and 1:1 gives 3 x 3.
     */
    public RectF toRect(Rational r) {
      RectF rect;
      if (r.floatValue() == targetRatio.floatValue()) {
        // Don't have to calculate the possible size when it has the same aspect ratio.
        rect = new RectF(0, 0, targetRatio.getNumerator(), targetRatio.getDenominator());
      } else if (r.floatValue() > targetRatio.floatValue()) {
        // When aspect ratio w : h > target, h is the smaller edge.
        float width = targetRatio.getNumerator();
        float height =
          targetRatio.getNumerator() * (float) r.getDenominator() / r.getNumerator();
        rect = new RectF(0, 0, width, height);
      } else {
        // When aspect ratio w : h < target, w is the smaller edge.
        float width =
          targetRatio.getDenominator() * (float) r.getNumerator() / r.getDenominator();
        float height = targetRatio.getDenominator();
        rect = new RectF(0, 0, width, height);
      }
      return rect;
    }
  }

  /**
   * Checks whether a resolution can serve the given aspect ratio.
   *
   * <p>A resolution of exactly that ratio is always accepted. Otherwise it must be at least as large
   * as {@code res} and, after allowing for 16-pixel alignment, be close enough to the ratio.
   *
   * @param resolution the candidate resolution
   * @param ratio      the requested aspect ratio
   * @param res        the resolution whose area the candidate must at least cover
   * @return Whether this is a valid resolution
   */
  static public boolean isSupportedResolution(Size resolution, Rational ratio, Size res) {
    // A null ratio is never supported.
    if (ratio == null) {
      return false;
    }

    // An exact ratio match is accepted before the area check, even for a small resolution.
    if (ratio.equals(new Rational(resolution.getWidth(), resolution.getHeight()))) {
      return true;
    } else if (resolution.getWidth() * resolution.getHeight() < Sizes.area(res)) {
      // A resolution with another aspect ratio must not be smaller than the given size.
      return false;
    }

    int width = resolution.getWidth();
    int height = resolution.getHeight();

    // Invert the matrix (w:h) => (h:w)
    Rational invRatio = new Rational(ratio.getDenominator(), ratio.getNumerator());

    // For example, 1920x1088 at 16:9: height 1072 times 16/9 is about 1905.8, which lies between
    // 1904 and 1936, so it passes.
    if (width % 16 == 0 && height % 16 == 0) {
      // Both edges are aligned: one edge may be up to 16 pixels short of the ratio.
      if (isCompatibleDimension(Math.max(0, height - 16), width, ratio)
        || isCompatibleDimension(Math.max(0, width - 16), height, invRatio)) {
        return true;
      }

    } else if (width % 16 == 0) {
      // Only the width is aligned: derive it from the height.
      if (isCompatibleDimension(height, width, ratio)) {
        return true;
      }
    } else if (height % 16 == 0) {
      // Only the height is aligned: derive it from the width.
      if (isCompatibleDimension(width, height, invRatio)) {
        return true;
      }
    } else { // (width % 16 != 0 && height % 16 != 0)
      // When neither edge is a multiple of 16, any ratio other than an exact match is rejected.
      return false;
    }

    return false;
  }

  /**
   * Checks whether scaling {@code w} by {@code o} lands within 16 pixels of the 16-aligned
   * dimension {@code i}.
   *
   * @param w the dimension to scale
   * @param i the aligned dimension to compare against
   * @param o the ratio applied to {@code w}
   * @return whether the scaled dimension is close enough to {@code i}
   */
  public static boolean isCompatibleDimension(int w, int i, Rational o) {
    CommonUtils.checkTrue(i % 16 == 0);
    // The division is done in double, but the product w * numerator is int arithmetic.
    double error = (double) (w * o.getNumerator()) / o.getDenominator();

    // Within i-16 < error < i+16.
    return error > Math.max(0, i - 16) && error < i + 16;
  }
}
