@file:JvmName("AuthEventsKt")

package app.auth

import analytics4.AnalyticsEvent
import analytics4.log
import app.datetime.format.syncDeviceTimeWithServer
import app.datetime.format.toJavaDate
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * Every event sends userId, role and time, always sets role to "PASSENGER", and always turns on
 * WebEngage tracking before logging. A null userId is logged as the text "not set".
 */
private fun logSsoEvent(key: String, userId: Int?) {
    val data: MutableMap<String, Any> = mutableMapOf(
        "userId" to (userId?.toString() ?: "not set"),
        "role" to "PASSENGER",
        "time" to syncDeviceTimeWithServer(TimeEpoch.now()).toJavaDate(),
    )
    val event = AnalyticsEvent(key, data)
    event.webEngageTrack = true
    log(event)
}

fun getSsoCookieFailedEvent(userId: Int?) = logSsoEvent("migration_get_sso_cookie_failed", userId)

fun getSsoCookieSucceedEvent(userId: Int?) = logSsoEvent("migration_get_sso_cookie_succeed", userId)

/**
 * Only an IdentifiedStatus yields an id. Any other status, including null, returns null, which
 * the event functions log as "not set".
 */
fun getUserID(userStatus: UserStatus?): Int? = (userStatus as? UserStatus.IdentifiedStatus)?.userId

fun migrationExistingSessionIsNullEvent(userId: Int?) = logSsoEvent("migration_existing_session_is_null", userId)

fun migrationFailedRefreshTokenIsNull(userId: Int?) = logSsoEvent("migration_refresh_token_is_null", userId)

// Keep the exact event name: unlike the others, it has a capital S in "Succeed".
fun migrationSucceedEvent(userId: Int?) = logSsoEvent("migration_Succeed", userId)

// Unlike the migration events, this event name has no migration_ prefix.
fun startSsoEvent(userId: Int?) = logSsoEvent("sso_start_process", userId)
