/*
 * Mutable pair of double coordinates with public fields.
 */
package app.geometry2;

public final class Vector2D
{
    public double xCoord;
    public double yCoord;
}
