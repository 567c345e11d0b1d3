package meshresult;

/** One face mesh point, x and y relative to the frame, z in the same units as x. */
public final class Landmark {
    public float x;
    public float y;
    public float z;
}
