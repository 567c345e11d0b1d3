/*
 * Process-wide singleton that maps instance ids to AppConnect instances and keeps them in
 * registration order. Every access is synchronized on the registry itself.
 */
package com.valranix.appconnect.sdk.registry;

import com.valranix.appconnect.sdk.AppConnect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Holds every built AppConnect instance, keyed by its instance id.
 */
public final class AppConnectInstanceRegistry {

    private static final AppConnectInstanceRegistry REGISTRY = new AppConnectInstanceRegistry();

    private final Map<String, AppConnect> instances = new LinkedHashMap<>();

    private AppConnectInstanceRegistry() {
    }

    public static AppConnectInstanceRegistry getRegistry() {
        return REGISTRY;
    }

    public synchronized void register(final AppConnect appConnect) {
        // Registering another instance under an existing id replaces the old one but keeps its
        // original place in the order.
        instances.put(appConnect.getInstanceId(), appConnect);
    }

    public synchronized AppConnect get(final String instanceId) {
        return instances.get(instanceId);
    }

    /**
     * @return a snapshot of the registered instances
     */
    public synchronized Collection<AppConnect> getAll() {
        // The values are copied under the lock, so callers can iterate the result while other
        // threads register instances.
        return new ArrayList<>(instances.values());
    }
}
