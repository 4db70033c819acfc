/*
 * Models safety as Idle, Enabled with optional expiry, or InProgress with status, location, expiry
 * and address.
 */
package editride

import chat.message.ChatRoomId
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.safety.SafetyAgent

sealed class SafetyState {
    object Idle : SafetyState()
    data class Enabled(val expiredAt: TimeEpoch? = null) : SafetyState()
    /**
     * Every InProgress field is nullable, and agent and chatRoomId default to null when omitted.
     */
    data class InProgress(
        val statusMessage: String?,
        val lastLocation: Coordinates?,
        val expiredAt: TimeEpoch?,
        val address: String?,
        val agent: SafetyAgent? = null,
        val chatRoomId: ChatRoomId? = null
    ) : SafetyState()
}
