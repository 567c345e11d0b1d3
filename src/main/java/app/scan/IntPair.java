/*
 * Immutable pair of ints with value equality, usable as a hash key.
 */
package app.scan;

import app.process.StringEnd;

public class IntPair
{
    public final int first;
    public final int second;

    public IntPair(int first, int second)
    {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object o)
    {
        if (!(o instanceof IntPair))
        {
            return false;
        } else
        {
            IntPair other = (IntPair) o;
            return this.first == other.first && this.second == other.second;
        }
    }

    @Override
    public final int hashCode()
    {
        // XOR ignores order: (3, 5) and (5, 3) both hash to 6, and any (n, n) hashes to 0; equal
        // pairs still get equal hashes.
        return this.first ^ this.second;
    }

    @Override
    public final String toString()
    {
        // Starts the text with first and "(", then hands second and ')' to StringEnd.close.
        return StringEnd.close(new StringBuilder().append(this.first).append("("), this.second, ')');
    }
}
