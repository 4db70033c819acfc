/*
 * Copies the three wallet enhancement fields unchanged into the domain config; null
 * providerSwitchLink or cardClickable values are passed on, not defaulted.
 */
package taxi.tap30.api.appconfigdto

import taxi.tap30.passenger.domain.entity.wallet.WalletEnhancementConfig

fun WalletEnhancementConfigDto.toWalletEnhancementConfig() : WalletEnhancementConfig{
    return WalletEnhancementConfig(
        enable = enable ,
        cardClickable = cardClickable ,
        providerSwitchLink = providerSwitchLink ,
    )
}
