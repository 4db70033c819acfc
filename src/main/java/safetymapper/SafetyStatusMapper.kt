package safetymapper

import chat.message.ChatRoomId
import taxi.tap30.passenger.domain.entity.ActiveSafety
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.safety.SafetyAgent
import editride.SafetyState

/**
 * An "IN_PROGRESS" safety request is in progress (with its last location, agent and chat room);
 * any other request with an expiry is an enabled safety session; without one it is idle. The
 * address is filled in later by the caller.
 */
fun ActiveSafety.toSafetyStatus(): SafetyState = when {
    status == IN_PROGRESS -> SafetyState.InProgress(
        statusMessage = statusMessage,
        lastLocation = lastLocation?.location,
        expiredAt = expiredAt?.let(::TimeEpoch),
        address = null,
        agent = agent?.let { SafetyAgent(firstName = it.firstName, lastName = it.lastName) },
        chatRoomId = chatRoomId?.let(::ChatRoomId),
    )
    expiredAt != null -> SafetyState.Enabled(expiredAt = TimeEpoch(expiredAt))
    else -> SafetyState.Idle
}

private const val IN_PROGRESS = "IN_PROGRESS"
