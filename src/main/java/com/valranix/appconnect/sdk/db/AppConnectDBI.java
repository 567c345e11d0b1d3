package com.valranix.appconnect.sdk.db;

import com.valranix.appconnect.sdk.actionbased.ActionBasedNotificationDBI;
import com.valranix.appconnect.sdk.apm.APMRecord;
import com.valranix.appconnect.sdk.core.event.Event;
import com.valranix.appconnect.sdk.goal.db.GoalDataDBI;
import com.valranix.appconnect.sdk.iamessaging.InAppMessageDataDBI;
import com.valranix.appconnect.sdk.inbox.InboxDataDBI;

/**
 * The local store of one AppConnect instance: one store per feature.
 */
public interface AppConnectDBI {

    AppConnectDataDBI<APMRecord> getAPMDB();

    ActionBasedNotificationDBI getActionBasedNotificationDB();

    AppConnectDataDBI<Event> getCrashDB();

    AppConnectDataDBI<Event> getEventDB();

    GoalDataDBI getGoalDao();

    InAppMessageDataDBI getInAppMessageDB();

    InboxDataDBI getInboxDB();

    KeyValueDBI getKeyValueDBI();
}
