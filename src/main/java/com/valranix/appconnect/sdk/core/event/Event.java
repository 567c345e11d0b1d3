package com.valranix.appconnect.sdk.core.event;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An event collected by the SDK. The primary key is set once the event is read back from the
 * local store, and is needed to delete it after upload.
 */
public final class Event {

    private transient Long eventPk;

    private final String name;

    private final long timestamp;

    /**
     * The customer set when the event was collected, null for none.
     */
    private final String customerId;

    private final Map<String, Object> attributes;

    public Event(final String name,
                 final long timestamp,
                 final String customerId,
                 final Map<String, Object> attributes) {
        this.name = name;
        this.timestamp = timestamp;
        this.customerId = customerId;
        this.attributes = attributes == null
                ? new LinkedHashMap<String, Object>()
                : new LinkedHashMap<>(attributes);
    }

    public Long getEventPk() {
        return eventPk;
    }

    public void setEventPk(final Long eventPk) {
        this.eventPk = eventPk;
    }

    public String getName() {
        return name;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getCustomerId() {
        return customerId;
    }

    public Map<String, Object> getAttributes() {
        return attributes;
    }
}
