/*
 * Logs the passenger's SSO migration steps as analytics events. Each method builds one event with
 * the user id (or "not set" when it is null), the role PASSENGER and a time from
 * syncDeviceTimeWithServer as a Java date. It then sets webEngageTrack and logs the event.
 */
package auth.registration

import analytics4.AnalyticsEvent
import analytics4.log
import app.datetime.format.syncDeviceTimeWithServer
import app.datetime.format.toJavaDate
import taxi.tap30.passenger.domain.entity.TimeEpoch

class AuthEventLogger {

    /**
     * An empty subToken is logged as "empty" and any other value as "***".
     */
    internal fun startMigrationPreAuthEvent(passengerId: Int?, subToken: String) {
        val event = AnalyticsEvent(
            "auth_sso_pre_auth_started",
            mutableMapOf(
                "userId" to (passengerId?.toString() ?: "not set"),
                "role" to "PASSENGER",
                // the token itself is a credential and is not sent to analytics
                "token" to (if (subToken.isEmpty()) "empty" else "***"),
                "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate()

            )
        )
        // The flag is set before log so that it is part of the event when it is logged.
        event.webEngageTrack = true
        log(event)
    }

    /**
     * Has no message field, unlike the failure and logout events below.
     */
    internal fun migrationGetSsoTokenEvent(passengerId: Int?) {
        val event = AnalyticsEvent(
            "migration_get_sso_token",
            mutableMapOf(
                "userId" to (passengerId?.toString() ?: "not set"),
                "role" to "PASSENGER",
                "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate()
            )
        )
        event.webEngageTrack = true
        log(event)
    }

    /**
     * A null message is logged as "empty", and the same holds for the two methods below.
     */
    internal fun migrationPreAuthFailed(passengerId: Int?, message: String?) {
        val event = AnalyticsEvent(
            "migration_pre_auth_failed",
            mutableMapOf(
                "userId" to (passengerId?.toString() ?: "not set"),
                "role" to "PASSENGER",
                "message" to (message ?: "empty"),
                "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate()

            )
        )
        event.webEngageTrack = true
        log(event)
    }

    /**
     * Carries the same fields as the failure events, under the name migration_logged_out.
     */
    internal fun migrationLoggedOutEvent(passengerId: Int?, message: String?) {
        val event = AnalyticsEvent(
            "migration_logged_out",
            mutableMapOf(
                "userId" to (passengerId?.toString() ?: "not set"),
                "role" to "PASSENGER",
                "message" to (message ?: "empty"),
                "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate()

            )
        )
        event.webEngageTrack = true
        log(event)
    }

    /**
     * Same fields as migrationPreAuthFailed; only the event name differs.
     */
    internal fun migrationFailedEvent(passengerId: Int?, message: String?) {
        val event = AnalyticsEvent(
            "migration_sso_Failed",
            mutableMapOf(
                "userId" to (passengerId?.toString() ?: "not set"),
                "role" to "PASSENGER",
                "message" to (message ?: "empty"),
                "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate()

            )
        )
        event.webEngageTrack = true
        log(event)
    }
}
