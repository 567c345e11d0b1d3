package com.valranix.appconnect.sdk.core.event;

import java.util.LinkedHashMap;

/**
 * The attributes of an event, by name, in the order they were put.
 */
public class Attributes extends LinkedHashMap<String, Object> {
}
