/*
 * Builds the domain PaymentSetting by handing each part to its own mapper.
 */
@file:JvmName("PaymentSettingDtoKt")

package taxi.tap30.api.paymentsettings

import taxi.tap30.passenger.domain.entity.DirectDebitConfigs
import taxi.tap30.passenger.domain.entity.PaymentSetting

/**
 * Tara wallet, external wallets and promotion use safe calls, so each becomes null when it is
 * missing from the response.
 */
fun PaymentSettingDto.toPaymentSetting() = PaymentSetting(
    directDebitConfigs = DirectDebitConfigs(chargingMethodsDto.directDebitConfigs.autoChargeMinThreshold),
    sollafenCreditInfo = wallets.userCredit.toCreditInfo(),
    bnplInfo = wallets.bnplContract.toBNPLContract(),
    taraWalletInfo = chargingMethodsDto.taraIpg?.toTaraWalletInfo(),
    externalWallets = wallets.externalAccounts?.toExternalWallets(),
    promotion = promotionDto?.toPaymentPromotion()
)
