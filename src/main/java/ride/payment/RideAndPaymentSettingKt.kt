/*
 * Checks Sollafen wallet sufficiency by passing the passenger share to the payment-setting check.
 */
@file:JvmName("RideAndPaymentSettingKt")

package ride.payment

import ride.notification.isSollafenWalletSufficient

fun RideAndPaymentSetting.isSollafenWalletSufficient(): Boolean {
    return paymentSetting.isSollafenWalletSufficient(
        passengerShare
    )
}
