package com.valranix.appconnect.sdk.location;

/**
 * How often and how precisely location updates are wanted.
 */
public final class AppConnectLocationRequest {

    private final long locationRequestInterval;

    private final long locationRequestFastestInterval;

    private final float minimumDisplacement;

    private final int locationRequestPriority;

    public AppConnectLocationRequest(final long locationRequestInterval,
                                     final long locationRequestFastestInterval,
                                     final float minimumDisplacement,
                                     final int locationRequestPriority) {
        this.locationRequestInterval = locationRequestInterval;
        this.locationRequestFastestInterval = locationRequestFastestInterval;
        this.minimumDisplacement = minimumDisplacement;
        this.locationRequestPriority = locationRequestPriority;
    }

    /**
     * @return the wanted interval between updates, in milliseconds
     */
    public long getLocationRequestInterval() {
        return locationRequestInterval;
    }

    /**
     * @return the shortest accepted interval between updates, in milliseconds
     */
    public long getLocationRequestFastestInterval() {
        return locationRequestFastestInterval;
    }

    /**
     * @return the distance, in meters, the device must move between updates
     */
    public float getMinimumDisplacement() {
        return minimumDisplacement;
    }

    public int getLocationRequestPriority() {
        return locationRequestPriority;
    }
}
