/*
 * Holds one session's settings (config, detector, camera surface info and rotation) as final
 * fields, set once in the constructor. Builder copies all four values out of an existing Session
 * so they can be reassigned one by one.
 */
package session2;

import camera.SurfaceInfo;

public final class Session {

    public final Config config;
    public final MLKitAnalyzer detector;
    public final SurfaceInfo cameraInfo;
    public final int rotation;

    public Session(Config config, MLKitAnalyzer detector, SurfaceInfo cameraInfo, int rotation) {
        this.config = config;
        this.detector = detector;
        this.cameraInfo = cameraInfo;
        this.rotation = rotation;
    }

    /**
     * Every field is public and mutable, so callers assign values directly rather than through
     * setters.
     */
    public static final class Builder {

        public Config config;
        public MLKitAnalyzer detector;
        public SurfaceInfo cameraInfo;
        public int rotation;

        /**
         * Copies each of the four fields from the given session; the session must not be null.
         */
        public static Builder from(Session session) {
            Builder builder = new Builder();
            builder.config = session.config;
            builder.detector = session.detector;
            builder.cameraInfo = session.cameraInfo;
            builder.rotation = session.rotation;
            return builder;
        }
    }
}
