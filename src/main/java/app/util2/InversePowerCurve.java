/*
 * Raises non-negative input to the power 1/gamma; e.g. gamma 2 maps 9 to 3 and 0.25 to 0.5.
 */
package app.util2;

public final class InversePowerCurve implements EndTripViewModel {
    public final double gamma;

    public InversePowerCurve(double gamma) {
        this.gamma = gamma;
    }

    // Negative inputs are treated as zero.
    @Override
    public final double evaluateCurve(double v) {
        return Math.pow(v < 0.0d ? 0.0d : v, 1.0d / this.gamma);
    }
}
