package com.valranix.appconnect.sdk.push;

import com.valranix.appconnect.sdk.network.AppConnectJsonConverter;
import com.valranix.appconnect.sdk.util.logging.Logger;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns an SDK push payload into the attributes of its "push received" event. Values that hold
 * JSON objects are parsed, the others kept as text.
 */
public final class AppConnectPushNotificationConverter {

    private final AppConnectJsonConverter jsonConverter;

    private final Logger logger;

    public AppConnectPushNotificationConverter(final AppConnectJsonConverter jsonConverter,
                                               final Logger logger) {
        this.jsonConverter = jsonConverter;
        this.logger = logger;
    }

    /**
     * @return the attributes, or null when the payload is not the SDK's
     */
    public Map<String, Object> convert(final Map<String, String> payload) {
        if (!AppConnectPushUtil.isPushPayloadBelongsToDataroid(payload)) {
            logger.debug("Push payload is not an AppConnect payload");
            return null;
        }
        final Map<String, Object> attributes = new LinkedHashMap<>();
        for (final Map.Entry<String, String> entry : payload.entrySet()) {
            final String value = entry.getValue();
            Object converted = value;
            if (value != null && value.startsWith("{")) {
                final Object parsed = jsonConverter.fromJson(value, Map.class);
                if (parsed != null) {
                    converted = parsed;
                }
            }
            attributes.put(entry.getKey(), converted);
        }
        return attributes;
    }
}
