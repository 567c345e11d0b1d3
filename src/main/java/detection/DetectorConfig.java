package detection;

/**
 * Face detector settings: how many faces to keep (-1 for all) and the least score of a face.
 */
public class DetectorConfig {
    public int faceLimit;
    public float scoreThreshold;

    public DetectorConfig(int faceLimit, float scoreThreshold) {
        this.faceLimit = faceLimit;
        this.scoreThreshold = scoreThreshold;
    }
}
