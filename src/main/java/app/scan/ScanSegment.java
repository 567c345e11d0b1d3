/*
 * Scan segment identified by its index alone; equals and hashCode ignore values and ranges.
 */
package app.scan;

import points.Point;

public final class ScanSegment
{
    public final int index;
    public final int[] values;
    public final Point[] ranges;

    public ScanSegment(int index, int startRun, int endRun, int distance, int[] values)
    {
        this.index = index;
        // The array is stored by reference, so later changes by the caller are visible here.
        this.values = values;
        // Both points get distance as the second constructor argument; e.g. runs 4 and 9 at
        // distance 2 give Point(4, 2) and Point(9, 2).
        this.ranges =
                new Point[]{new Point(startRun, (float) distance),
                        new Point(endRun, (float) distance)};
    }

    @Override
    public final boolean equals(Object o)
    {
        if (!(o instanceof ScanSegment))
        {
            return false;
        } else
        {
            ScanSegment other = (ScanSegment) o;
            return this.index == other.index;
        }
    }

    @Override
    public final int hashCode()
    {
        return this.index;
    }
}
