/*
 * Raises non-negative input to a fixed exponent; e.g. exponent 2 maps 3 to 9 and 0.5 to 0.25.
 */
package app.util2;

public final class PowerCurve implements EndTripViewModel {
    public final double exponent;

    public PowerCurve(double exponent) {
        this.exponent = exponent;
    }

    // Negative inputs are treated as zero.
    @Override
    public final double evaluateCurve(double v) {
        return Math.pow(v < 0.0d ? 0.0d : v, this.exponent);
    }
}
