/*
 * Converts the DTO to its domain entity, passed positionally: a missing warning flag becomes
 * false, a missing interval Long.MAX_VALUE.
 */
@file:JvmName("LiveLocationSharingDtoKt")

package taxi.tap30.api.appconfigdto

import taxi.tap30.passenger.domain.entity.appconfig.LiveLocationSharing

fun LiveLocationSharingDto.toLiveLocationSharing() = LiveLocationSharing(
    enable,
    showSmsLinkWarning ?: false,
    intervalMills ?: Long.MAX_VALUE
)
