package app.util2;

/**
 * A curve of one variable, e.g. a colour-space transfer function: evaluateCurve maps an input
 * value to its output value.
 */
public interface EndTripViewModel {
    double evaluateCurve(double v);
}
