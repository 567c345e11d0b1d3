/*
 * Takes a push payload and lets the converter decide whether it is an SDK payload and turn it into
 * attributes. It then adds the arrival time from the time provider and sends one push_received
 * event with those attributes to each registered AppConnect instance. When the converter rejects
 * the payload, handle returns false and records no event.
 */
package com.valranix.appconnect.sdk.push;

import com.valranix.appconnect.sdk.AppConnect;
import com.valranix.appconnect.sdk.registry.AppConnectInstanceRegistry;
import com.valranix.appconnect.sdk.util.logging.Logger;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;

import java.util.Map;

/**
 * Handles an SDK push payload: records a "push received" event, with the time it arrived, on every
 * AppConnect instance.
 */
public final class RemoteNotificationHandler {

    public static final String EVENT_PUSH_RECEIVED = "push_received";

    public static final String ATTR_RECEIVED_AT = "received_at";

    private final AppConnectPushNotificationConverter converter;

    private final CurrentTimeProvider timeProvider;

    private final Logger logger;

    public RemoteNotificationHandler(final AppConnectPushNotificationConverter converter,
                                     final CurrentTimeProvider timeProvider,
                                     final Logger logger) {
        this.converter = converter;
        this.timeProvider = timeProvider;
        this.logger = logger;
    }

    /**
     * @return true when the payload was the SDK's and was handled
     */
    public boolean handle(final Map<String, String> payload) {
        // Null means the payload is null or lacks appconnect_push_id; the converter has already
        // logged this at debug level.
        final Map<String, Object> attributes = converter.convert(payload);
        if (attributes == null) {
            return false;
        }
        // This is added after conversion, so it overwrites any payload key named received_at.
        attributes.put(ATTR_RECEIVED_AT, timeProvider.currentTimeMillis());
        // Every instance receives the same attributes map, not a copy, and the loop works on a
        // snapshot of the registry.
        for (final AppConnect appConnect : AppConnectInstanceRegistry.getRegistry().getAll()) {
            appConnect.collectEvent(EVENT_PUSH_RECEIVED, attributes);
        }
        logger.verbose("Push notification handled");
        return true;
    }
}
