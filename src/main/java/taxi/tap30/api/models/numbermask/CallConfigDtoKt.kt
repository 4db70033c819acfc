@file:JvmName("CallConfigDtoKt")

package taxi.tap30.api.models.numbermask

import taxi.tap30.passenger.domain.entity.numbermask.DaltaTroType

/**
 * Matching is case-sensitive, and any unknown type falls back to None with no notification type.
 */
fun CallConfigDto.toDaltaTroType(): DaltaTroType = when (type) {
    "DIRECT" -> DaltaTroType.Direct
    "SECURE" -> DaltaTroType.Secure
    "NONE" -> DaltaTroType.None(nonePayload?.notificationType)
    else -> DaltaTroType.None(null)
}
