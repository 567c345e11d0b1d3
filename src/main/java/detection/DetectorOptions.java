package detection;

/**
 * Face detector settings built the builder way: maxNumberOfFaces (-1 for all) and minConfidence.
 */
public final class DetectorOptions extends DetectorConfig {
    public final int maxNumberOfFaces;
    public final float minConfidence;

    public DetectorOptions(Builder builder) {
        super(builder.maxNumberOfFaces, builder.minConfidence);
        this.maxNumberOfFaces = builder.maxNumberOfFaces;
        this.minConfidence = builder.minConfidence;
    }

    public static final class Builder {
        public int maxNumberOfFaces = -1;
        public float minConfidence = 0.5f;
    }
}
