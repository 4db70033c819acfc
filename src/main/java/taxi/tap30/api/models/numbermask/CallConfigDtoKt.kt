/*
 * Turns the server's call type string into a DriverCallType.
 */
@file:JvmName("CallConfigDtoKt")

package taxi.tap30.api.models.numbermask

import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType

/**
 * Matching is exact and case-sensitive: "direct" or any unknown type gives None(null), the same as
 * "NONE" with no payload.
 */
fun CallConfigDto.toDriverCallType(): DriverCallType = when (type) {
    "DIRECT" -> DriverCallType.Direct
    "SECURE" -> DriverCallType.Secure
    "NONE" -> DriverCallType.None(nonePayload?.notificationType)
    else -> DriverCallType.None(null)
}
