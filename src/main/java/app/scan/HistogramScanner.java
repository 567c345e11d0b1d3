/*
 * Row reader base holding scratch arrays for scanning plus static helpers that adjust and test
 * four-bin counts. decrementMinBin and incrementMaxBin change by one the count whose paired
 * distance is smallest or largest. isRatioValid accepts counts only when the first two bins make
 * up a bounded share of the total and no bin dominates the rest.
 */
package app.scan;

import reader.RowReader;

public abstract class HistogramScanner extends RowReader
{
    public final int[] bins;
    public final int[] spans;
    public final float[] weights;
    public final float[] distances;

    public final int[] evenSlots;
    public final int[] oddSlots;

    public HistogramScanner()
    {
        this.bins = new int[4];
        this.spans = new int[8];
        this.weights = new float[4];
        this.distances = new float[4];

        // Each sized to half of spans, giving 4 entries apiece.
        this.evenSlots = new int[this.spans.length / 2];
        this.oddSlots = new int[this.spans.length / 2];
    }

    public static void decrementMinBin(float[] distances, int[] bins)
    {
        int minIndex = 0;
        float minDistance = distances[ 0 ];

        // Iterates over bins.length, so distances must be at least that long; on a tie the lower
        // index wins.
        for (int i = 1; i < bins.length; i++)
        {
            float distance = distances[ i ];
            if (distance < minDistance)
            {
                minIndex = i;
                minDistance = distance;
            }
        }

        --bins[ minIndex ];
    }

    public static void incrementMaxBin(float[] distances, int[] bins)
    {
        int maxIndex = 0;
        float maxDistance = distances[ 0 ];

        for (int i = 1; i < bins.length; i++)
        {
            float distance = distances[ i ];
            if (distance > maxDistance)
            {
                maxIndex = i;
                maxDistance = distance;
            }
        }

        ++bins[ maxIndex ];
    }

    public static boolean isRatioValid(int[] bins)
    {
        int sum = bins[ 0 ] + bins[ 1 ];
        // Example: bins {5, 5, 1, 1} give 10 / 12, about 0.833, which is inside the range; all
        // zeros give 0 / 0, NaN, which fails both comparisons and returns false.
        float ratio = (float) sum / (float) (sum + bins[ 2 ] + bins[ 3 ]);

        if (ratio >= 0.7916667f && ratio <= 0.89285713f)
        {
            int maxHeight = Integer.MIN_VALUE;
            int minHeight = Integer.MAX_VALUE;

            for (int bin : bins)
            {
                if (bin > maxHeight)
                {
                    maxHeight = bin;
                }

                if (bin < minHeight)
                {
                    minHeight = bin;
                }
            }

            // Example: for {5, 5, 1, 1}, 5 < 10 × 1 so the set passes; any zero bin makes the
            // minimum 0, so a positive maximum always fails.
            if (maxHeight < 10 * minHeight)
            {
                return true;
            }
        }

        return false;
    }
}
