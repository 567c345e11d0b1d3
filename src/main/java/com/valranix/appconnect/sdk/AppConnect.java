package com.valranix.appconnect.sdk;

import android.app.Application;

import com.valranix.appconnect.sdk.analytics.screentracking.ActivityScreenTracker;
import com.valranix.appconnect.sdk.analytics.screentracking.ScreenTracker;
import com.valranix.appconnect.sdk.autocollect.AppConnectAutoCaptureConfig;
import com.valranix.appconnect.sdk.core.event.Attributes;
import com.valranix.appconnect.sdk.core.event.CustomerAttributes;
import com.valranix.appconnect.sdk.core.event.Event;
import com.valranix.appconnect.sdk.db.AppConnectDatabase;
import com.valranix.appconnect.sdk.db.DaoProvider;
import com.valranix.appconnect.sdk.db.query.event.InsertEventQuery;
import com.valranix.appconnect.sdk.iamessaging.AppConnectInAppMessagingConfig;
import com.valranix.appconnect.sdk.registry.AppConnectInstanceRegistry;
import com.valranix.appconnect.sdk.scheduler.AppConnectJobScheduler;
import com.valranix.appconnect.sdk.scheduler.WorkManagerJobScheduler;
import com.valranix.appconnect.sdk.util.logging.ConnectCommonLog;
import com.valranix.appconnect.sdk.util.logging.ConnectTaggedLog;
import com.valranix.appconnect.sdk.util.logging.Logger;
import com.valranix.appconnect.sdk.util.time.CurrentTimeProvider;
import com.valranix.appconnect.sdk.util.time.SystemCurrentTimeProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Entry point of the SDK. Built once from a config; collects events (screen views among them) into
 * the local event store, from where the upload job sends them to the configured server.
 */
public final class AppConnect {

    public static final String EVENT_PUSH_TOKEN = "push_token";

    public static final String EVENT_CUSTOMER_UPDATE = "customer_update";

    /**
     * Most events kept while no store is attached; like a full store, further events are dropped.
     */
    static final int MAX_PENDING_EVENTS = 1000;

    private final AppConnectConfig config;

    private final AppConnectAutoCaptureConfig autoCaptureConfig;

    private final AppConnectInAppMessagingConfig inAppMessagingConfig;

    private final Logger logger;

    private final CurrentTimeProvider timeProvider = SystemCurrentTimeProvider.newInstance();

    private final ScreenTracker screenTracker;

    /**
     * Store writes run one at a time, off the caller's thread.
     */
    private final ExecutorService storeExecutor = Executors.newSingleThreadExecutor(runnable -> {
        final Thread thread = new Thread(runnable, "AppConnect-store");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Events collected before the local store is attached; written once it is.
     */
    private final List<Event> pendingEvents = new ArrayList<>();

    private DaoProvider eventStore;

    private AppConnectJobScheduler jobScheduler;

    private volatile String pushToken;

    private volatile String customerId;

    private AppConnect(final Builder builder) {
        config = new AppConnectConfig(builder.appKey, builder.url, false, null);
        autoCaptureConfig = builder.autoCaptureConfig;
        inAppMessagingConfig = builder.inAppMessagingConfig;
        logger = new ConnectTaggedLog(ConnectCommonLog.getInstance(), config.getInstanceId());
        screenTracker = new ScreenTracker(this, timeProvider);
    }

    public String getInstanceId() {
        return config.getInstanceId();
    }

    public AppConnectConfig getConfig() {
        return config;
    }

    public AppConnectAutoCaptureConfig getAutoCaptureConfig() {
        return autoCaptureConfig;
    }

    public AppConnectInAppMessagingConfig getInAppMessagingConfig() {
        return inAppMessagingConfig;
    }

    public Logger getLogger() {
        return logger;
    }

    public ScreenTracker getScreenTracker() {
        return screenTracker;
    }

    public String getPushToken() {
        return pushToken;
    }

    /**
     * Keeps the token and records it as an event, so the server learns where to push.
     */
    public void setPushToken(final String token) {
        pushToken = token;
        final Attributes attrs = new Attributes();
        attrs.put("token", token);
        collectEvent(EVENT_PUSH_TOKEN, attrs);
    }

    public String getCustomerId() {
        return customerId;
    }

    /**
     * Attributes the following events to the customer, and records the customer's attributes.
     */
    public void setCustomer(final String customerId, final CustomerAttributes attributes) {
        this.customerId = customerId;
        collectEvent(EVENT_CUSTOMER_UPDATE, attributes);
    }

    /**
     * Following events belong to no customer.
     */
    public void clearCustomer() {
        customerId = null;
    }

    /**
     * Records an event with the current time, and the customer if one is set, into the local
     * store.
     */
    public void collectEvent(final String name, final Map<String, Object> attributes) {
        final Event event =
                new Event(name, timeProvider.currentTimeMillis(), customerId, attributes);
        final DaoProvider store;
        synchronized (this) {
            store = eventStore;
            if (store == null) {
                if (pendingEvents.size() < MAX_PENDING_EVENTS) {
                    pendingEvents.add(event);
                } else {
                    logger.debug("Pending event limit reached, event dropped:", name);
                }
                return;
            }
        }
        storeEvent(store, event);
    }

    /**
     * Attaches the local event store and writes the events collected before it.
     */
    public void attachEventStore(final DaoProvider store) {
        final List<Event> events;
        synchronized (this) {
            eventStore = store;
            events = new ArrayList<>(pendingEvents);
            pendingEvents.clear();
        }
        for (final Event event : events) {
            storeEvent(store, event);
        }
    }

    public synchronized DaoProvider getEventStore() {
        return eventStore;
    }

    /**
     * Sets the scheduler that runs the upload job after each stored event.
     */
    public synchronized void attachJobScheduler(final AppConnectJobScheduler scheduler) {
        jobScheduler = scheduler;
    }

    /**
     * @return the events not yet written to the local store
     */
    public synchronized List<Event> getPendingEvents() {
        return new ArrayList<>(pendingEvents);
    }

    private void storeEvent(final DaoProvider store, final Event event) {
        storeExecutor.execute(new InsertEventQuery(store, stored -> {
            final AppConnectJobScheduler scheduler;
            synchronized (AppConnect.this) {
                scheduler = jobScheduler;
            }
            if (Boolean.TRUE.equals(stored) && scheduler != null) {
                scheduler.schedule(EventUploadJobs.newUploadJob(), null);
            }
        }, event));
    }

    /**
     * Builds an AppConnect instance for one app key and registers it.
     */
    public static final class Builder {

        private final Application application;

        private final String appKey;

        private String url;

        private AppConnectAutoCaptureConfig autoCaptureConfig = new AppConnectAutoCaptureConfig();

        private AppConnectInAppMessagingConfig inAppMessagingConfig =
                new AppConnectInAppMessagingConfig();

        public Builder(final Application application, final String appKey) {
            this.application = application;
            this.appKey = appKey;
        }

        /**
         * The server URL events are sent to (see {@link AppConnectConfig#getUrl()}).
         */
        public Builder withUrl(final String url) {
            this.url = url;
            return this;
        }

        public Builder withAutoCaptureConfig(final AppConnectAutoCaptureConfig config) {
            this.autoCaptureConfig = config;
            return this;
        }

        public Builder withInAppMessagingConfig(final AppConnectInAppMessagingConfig config) {
            this.inAppMessagingConfig = config;
            return this;
        }

        public AppConnect build() {
            ApplicationContextProvider.getInstance().setApplication(application);
            final AppConnect appConnect = new AppConnect(this);
            AppConnectInstanceRegistry.getRegistry().register(appConnect);
            // Registered first: the scheduler looks its instance up by id for its logger.
            appConnect.attachJobScheduler(new WorkManagerJobScheduler(appConnect.getInstanceId()));
            // The local event store: once built, its dao provider attaches itself to this instance.
            AppConnectDatabase.newInstance(ApplicationContextProvider.getInstance(),
                    appConnect.getConfig(), appConnect.getLogger());
            application.registerActivityLifecycleCallbacks(
                    new ActivityScreenTracker(appConnect.getScreenTracker()));
            return appConnect;
        }
    }
}
