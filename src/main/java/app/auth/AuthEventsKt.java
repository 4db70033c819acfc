/*
 * Builds and logs analytics events for the SSO and migration steps. Every event method turns an
 * optional user id into a string, falling back to "not set". It puts that string in a map with a
 * fixed PASSENGER role and the current time, passed through syncDeviceTimeWithServer. It then logs
 * one named AnalyticsEvent with WebEngage tracking on. getUserID supplies the id from a
 * UserStatus; any status that is not identified gives null, which the events record as "not set".
 */
package app.auth;

import analytics4.AnalyticsEvent;
import analytics4.LogExtensionsKt;

import app.datetime.format.TimeUtilsKt;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import taxi.tap30.core.usecase.UserStatus;
import taxi.tap30.passenger.domain.entity.TimeEpoch;

public final class AuthEventsKt {
    public static final void getSsoCookieFailedEvent(Integer userId) {
        String it;
        // Integer.toString never returns null, so the fallback only applies when userId itself is
        // null: 42 gives "42" and null gives "not set".
        if (userId == null || (it = userId.toString()) == null) {
            it = "not set";
        }
        // The map is built fresh on each call. The time value is the current epoch adjusted by
        // syncDeviceTimeWithServer and then converted with toJavaDate, so it follows the server
        // clock rather than the raw device clock.
        Map data = MapsKt.mutableMapOf(TuplesKt.to("userId", it), TuplesKt.to("role", "PASSENGER"),
                TuplesKt.to("time", TimeUtilsKt.toJavaDate_LqOKlZI(TimeUtilsKt.syncDeviceTimeWithServer_LqOKlZI(TimeEpoch.Companion.now_6cV_Elc()))));
        AnalyticsEvent event = new AnalyticsEvent("migration_get_sso_cookie_failed", data, null, null, 12, null);
        // The flag is set before log is called, so the event already carries it when it is handed
        // over.
        event.setWebEngageTrack(true);
        LogExtensionsKt.log(event);
    }

    public static final void getSsoCookieSucceedEvent(Integer userId) {
        String it;
        if (userId == null || (it = userId.toString()) == null) {
            it = "not set";
        }
        Map data = MapsKt.mutableMapOf(TuplesKt.to("userId", it), TuplesKt.to("role", "PASSENGER"),
                TuplesKt.to("time", TimeUtilsKt.toJavaDate_LqOKlZI(TimeUtilsKt.syncDeviceTimeWithServer_LqOKlZI(TimeEpoch.Companion.now_6cV_Elc()))));
        // Only the event name differs between these methods; the userId, role and time keys are
        // identical in each, so a change to the data layout must be made in every method.
        AnalyticsEvent event = new AnalyticsEvent("migration_get_sso_cookie_succeed", data, null, null, 12, null);
        event.setWebEngageTrack(true);
        LogExtensionsKt.log(event);
    }

    /**
     * Returns the id only for an IdentifiedStatus. Any other status, and a null argument
     * (instanceof is false for null), yields null.
     */
    public static final Integer getUserID(UserStatus userStatus) {
        UserStatus.IdentifiedStatus identifiedStatus = userStatus instanceof UserStatus.IdentifiedStatus ? (UserStatus.IdentifiedStatus) userStatus : null;
        if (identifiedStatus != null) {
            return Integer.valueOf(identifiedStatus.getUserId());
        }
        return null;
    }

    public static final void migrationExistingSessionIsNullEvent(Integer userId) {
        String it;
        if (userId == null || (it = userId.toString()) == null) {
            it = "not set";
        }
        Map data = MapsKt.mutableMapOf(TuplesKt.to("userId", it), TuplesKt.to("role", "PASSENGER"),
                TuplesKt.to("time", TimeUtilsKt.toJavaDate_LqOKlZI(TimeUtilsKt.syncDeviceTimeWithServer_LqOKlZI(TimeEpoch.Companion.now_6cV_Elc()))));
        AnalyticsEvent event = new AnalyticsEvent("migration_existing_session_is_null", data, null, null, 12, null);
        event.setWebEngageTrack(true);
        LogExtensionsKt.log(event);
    }

    public static final void migrationFailedRefreshTokenIsNull(Integer userId) {
        String it;
        if (userId == null || (it = userId.toString()) == null) {
            it = "not set";
        }
        Map data = MapsKt.mutableMapOf(TuplesKt.to("userId", it), TuplesKt.to("role", "PASSENGER"),
                TuplesKt.to("time", TimeUtilsKt.toJavaDate_LqOKlZI(TimeUtilsKt.syncDeviceTimeWithServer_LqOKlZI(TimeEpoch.Companion.now_6cV_Elc()))));
        AnalyticsEvent event = new AnalyticsEvent("migration_refresh_token_is_null", data, null, null, 12, null);
        event.setWebEngageTrack(true);
        LogExtensionsKt.log(event);
    }

    public static final void migrationSucceedEvent(Integer userId) {
        String it;
        if (userId == null || (it = userId.toString()) == null) {
            it = "not set";
        }
        Map data = MapsKt.mutableMapOf(TuplesKt.to("userId", it), TuplesKt.to("role", "PASSENGER"),
                TuplesKt.to("time", TimeUtilsKt.toJavaDate_LqOKlZI(TimeUtilsKt.syncDeviceTimeWithServer_LqOKlZI(TimeEpoch.Companion.now_6cV_Elc()))));
        // Logged under the exact mixed-case name migration_Succeed, so analytics queries must
        // match that case.
        AnalyticsEvent event = new AnalyticsEvent("migration_Succeed", data, null, null, 12, null);
        event.setWebEngageTrack(true);
        LogExtensionsKt.log(event);
    }

    public static final void startSsoEvent(Integer userId) {
        String it;
        if (userId == null || (it = userId.toString()) == null) {
            it = "not set";
        }
        Map data = MapsKt.mutableMapOf(TuplesKt.to("userId", it), TuplesKt.to("role", "PASSENGER"),
                TuplesKt.to("time", TimeUtilsKt.toJavaDate_LqOKlZI(TimeUtilsKt.syncDeviceTimeWithServer_LqOKlZI(TimeEpoch.Companion.now_6cV_Elc()))));
        AnalyticsEvent event = new AnalyticsEvent("sso_start_process", data, null, null, 12, null);
        event.setWebEngageTrack(true);
        LogExtensionsKt.log(event);
    }
}
