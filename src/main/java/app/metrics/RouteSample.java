/*
 * Mutable holder of a count, a start time, an end time and a distance.
 */
package app.metrics;

public final class RouteSample {
    public int count;
    public long startTime;
    public long endTime;
    public double distance;
}
