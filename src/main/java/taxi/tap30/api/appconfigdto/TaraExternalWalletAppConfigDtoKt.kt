/*
 * Maps the wallet DTO field for field to the domain config; a null optionalOtp or bottomSheetUi
 * passes through as null rather than being defaulted here.
 */
package taxi.tap30.api.appconfigdto

import taxi.tap30.passenger.domain.entity.appconfig.TaraExternalWalletAppConfig

fun TaraExternalWalletAppConfigDto.toTaraExternalWalletAppConfig() : TaraExternalWalletAppConfig {
    return TaraExternalWalletAppConfig(
        enable = enable ,
        optionalOtp = optionalOtp ,
        bottomSheetUi = bottomSheetUi ,
    )
}
