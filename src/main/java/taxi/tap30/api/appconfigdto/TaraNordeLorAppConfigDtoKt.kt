package taxi.tap30.api.appconfigdto

import taxi.tap30.passenger.domain.entity.appconfig.TaraNordeLorAppConfig

/**
 * One-to-one copy; null optional flags reach the domain config unchanged.
 */
fun TaraNordeLorAppConfigDto.toTaraNordeLorAppConfig() : TaraNordeLorAppConfig {
    return TaraNordeLorAppConfig(
        enable = enable ,
        optionalOtp = optionalOtp ,
        bottomSheetUi = bottomSheetUi ,
    )
}
