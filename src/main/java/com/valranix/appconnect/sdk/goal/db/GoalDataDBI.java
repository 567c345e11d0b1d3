package com.valranix.appconnect.sdk.goal.db;

/**
 * Store of conversion goals (the Goal table).
 */
public interface GoalDataDBI {
}
