/*
 * Supplies an AppConnectDBI whose stores are all anonymous implementations with empty bodies, so
 * callers get a non-null object from every getter while nothing is stored. Each store is created
 * once with the instance, and its getter returns that same object on every call. Callers can
 * therefore use this class wherever the real database would be used, without null checks.
 */
package com.valranix.appconnect.sdk.db.noop;

import com.valranix.appconnect.sdk.actionbased.ActionBasedNotificationDBI;
import com.valranix.appconnect.sdk.apm.APMRecord;
import com.valranix.appconnect.sdk.core.event.Event;
import com.valranix.appconnect.sdk.db.AppConnectDBI;
import com.valranix.appconnect.sdk.db.AppConnectDataDBI;
import com.valranix.appconnect.sdk.db.KeyValueDBI;
import com.valranix.appconnect.sdk.goal.db.GoalDataDBI;
import com.valranix.appconnect.sdk.iamessaging.InAppMessageDataDBI;
import com.valranix.appconnect.sdk.inbox.InboxDataDBI;
import com.valranix.appconnect.sdk.util.logging.Logger;

/**
 * Stands in for the database when it cannot be set up (for example encryption without SQLCipher):
 * every store keeps nothing.
 */
public final class NoOpAppConnectDBI implements AppConnectDBI {

    private final Logger logger;
    /**
     * These anonymous classes have empty bodies, so they compile only while each of these
     * interfaces has no abstract method or gives every method a default.
     */
    private final AppConnectDataDBI<APMRecord> apmDB = new AppConnectDataDBI<APMRecord>() { };
    private final ActionBasedNotificationDBI actionBasedNotificationDB = new ActionBasedNotificationDBI() { };
    /**
     * The crash store is a separate object from the event store, although both have the same type.
     */
    private final AppConnectDataDBI<Event> crashDB = new AppConnectDataDBI<Event>() { };
    private final AppConnectDataDBI<Event> eventDB = new AppConnectDataDBI<Event>() { };
    private final GoalDataDBI goalDao = new GoalDataDBI() { };
    private final InAppMessageDataDBI inAppMessageDB = new InAppMessageDataDBI() { };
    private final InboxDataDBI inboxDB = new InboxDataDBI() { };
    private final KeyValueDBI keyValueDBI = new KeyValueDBI() { };

    public NoOpAppConnectDBI(final Logger logger) {
        this.logger = logger;
    }

    /**
     * Each getter returns the field made at construction and never builds a new object.
     */
    @Override
    public AppConnectDataDBI<APMRecord> getAPMDB() {
        return apmDB;
    }

    @Override
    public ActionBasedNotificationDBI getActionBasedNotificationDB() {
        return actionBasedNotificationDB;
    }

    @Override
    public AppConnectDataDBI<Event> getCrashDB() {
        return crashDB;
    }

    @Override
    public AppConnectDataDBI<Event> getEventDB() {
        return eventDB;
    }

    @Override
    public GoalDataDBI getGoalDao() {
        return goalDao;
    }

    @Override
    public InAppMessageDataDBI getInAppMessageDB() {
        return inAppMessageDB;
    }

    @Override
    public InboxDataDBI getInboxDB() {
        return inboxDB;
    }

    @Override
    public KeyValueDBI getKeyValueDBI() {
        return keyValueDBI;
    }
}
