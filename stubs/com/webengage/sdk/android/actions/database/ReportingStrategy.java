/*
 * Stand-in for the WebEngage Android SDK, which no reachable registry serves. It holds only the
 * members this app calls and keeps their state in memory; nothing is sent anywhere.
 */
package com.webengage.sdk.android.actions.database;

public enum ReportingStrategy {
    BUFFER,
    FORCE_SYNC
}
