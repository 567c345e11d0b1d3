/*
 * Computes elevation overlay colors for surfaces. The constructor reads four theme attributes and
 * the display density once from the given Context. compositeOverlayIfNeeded turns an elevation
 * into an overlay fraction and mixes the overlay color, and then the accent color, into colors
 * that match the surface. The input color's original alpha is passed to the final step.
 */
package elevation;

import B1.m1_2;

import com.google.android.material.resources.MaterialAttributes;

import android.content.Context;
import android.graphics.Color;

public final class ElevationOverlayHelper {
    /**
     * Math.round(5.1) gives 5; this value is the alpha argument used for the accent color.
     */
    public static final int MAX_ALPHA_STEP = (int) Math.round(5.1d);

    public final boolean elevationOverlayEnabled;

    public final int overlayColor;

    public final int accentColor;

    public final int surfaceColor;

    public final float density;

    public ElevationOverlayHelper(Context context) {
        boolean enabled = MaterialAttributes.b(context, 2130969083, false);
        int overlay = m1_2.g(context, 2130969082, 0);
        int accent = m1_2.g(context, 2130969081, 0);
        int surface = m1_2.g(context, 2130968899, 0);
        float displayDensity = context.getResources().getDisplayMetrics().density;
        this.elevationOverlayEnabled = enabled;
        this.overlayColor = overlay;
        this.accentColor = accent;
        this.surfaceColor = surface;
        this.density = displayDensity;
    }

    // Blends the overlay into surface-coloured backgrounds, stronger with higher elevation.
    public final int compositeOverlayIfNeeded(float elevation, int color) {
        float fraction;
        // Only colors that equal surfaceColor after C2.a_2.d(color, 255) are changed; any other
        // color, or any color while overlays are disabled, is returned unchanged.
        if (!this.elevationOverlayEnabled || C2.a_2.d(color, 255) != this.surfaceColor) {
            return color;
        }
        float displayDensity = this.density;
        // A density or elevation of zero or less gives a fraction of 0.
        if (displayDensity <= 0.0f || elevation <= 0.0f) {
            fraction = 0.0f;
        } else {
            // Percentage is 4.5·ln(1 + elevation/density) + 2, capped at 100 and then scaled to
            // the range 0..1. Example: elevation 8 at density 2 gives 4.5·ln 5 + 2 ≈ 9.24, so the
            // fraction is about 0.092. Any positive elevation gives at least 0.02.
            fraction = Math.min((((float) Math.log1p(elevation / displayDensity)) * 4.5f) + 2.0f, 100.0f) / 100.0f;
        }
        int alpha = Color.alpha(color);
        int blended = m1_2.j(fraction, C2.a_2.d(color, 255), this.overlayColor);
        // The accent step runs only when the fraction is positive and accentColor is non-zero.
        if (fraction > 0.0f && this.accentColor != 0) {
            blended = C2.a_2.b(C2.a_2.d(this.accentColor, MAX_ALPHA_STEP), blended);
        }
        return C2.a_2.d(blended, alpha);
    }
}
