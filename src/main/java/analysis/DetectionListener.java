package analysis;

/**
 * Receives the detections of a detector to analyse them further (the face mesh runs on each face).
 */
public interface DetectionListener {
    void run(Object input);
}
