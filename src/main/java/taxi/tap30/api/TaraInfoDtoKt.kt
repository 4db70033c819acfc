/*
 * Extension that maps a TaraInfoDto onto the domain ProviderInfo.
 */
@file:JvmName("TaraInfoDtoKt")

package taxi.tap30.api

import taxi.tap30.passenger.domain.entity.ProviderInfo

fun TaraInfoDto.toTaraInfo(): ProviderInfo {
    // The arguments are positional, so this order is tied to the parameter order of ProviderInfo.
    return ProviderInfo(registrationIconUrl, registrationLink, registrationText, grayLogo)
}
