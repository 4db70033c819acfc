/*
 * Declares the passenger log service: it fetches a logging config that callers then observe
 * through a state flow, records client-side data tagged with a screen and class name, and keeps
 * the last saved version string.
 */
package app.logging;

import applogs.AppLogsConfig;

import coroutines.ContinuationCallback;

import flows.ReadableStateFlow;

import lang.UnitValue;

import taxi.tap30.passenger.analytics.actionlogger.data.model.ClientSideData;
import taxi.tap30.passenger.domain.entity.ClientActionLogger;

public interface AppLogService {
    /**
     * These values are repeated in Constants, so changing one copy without the other lets callers
     * see different ids.
     */
    public static final String APPLICATION_ID = "passenger";
    public static final String CLIENT_TYPE = "CLIENT_TYPE_SOLLAFEN_PASSENGER";

    public static final Constants Companion = Constants.INSTANCE;

    Object fetchAppLogsConfig(ContinuationCallback<? super UnitValue> continuation);

    ReadableStateFlow<AppLogsConfig> getAppLogsConfigStateFlow();

    String getLastVersionSaved();

    void log(ClientSideData data, String screenName, String className);

    void start(ClientActionLogger clientActionLogger);

    void updateLastVersionSaved(String version);

    public static final class Constants {
        public static final String APPLICATION_ID = "passenger";
        public static final String CLIENT_TYPE = "CLIENT_TYPE_SOLLAFEN_PASSENGER";
        public static final Constants INSTANCE=new Constants();
    }
}
