package detection;

/**
 * One SSD anchor of the face detector, in coordinates normalised to the model input.
 */
public final class Anchor {
    public final float xCenter;
    public final float yCenter;
    public final float width;
    public final float height;

    public Anchor(float xCenter, float yCenter, float width, float height) {
        this.xCenter = xCenter;
        this.yCenter = yCenter;
        this.width = width;
        this.height = height;
    }
}
