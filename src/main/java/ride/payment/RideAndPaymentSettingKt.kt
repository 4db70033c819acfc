package ride.payment

import ride.notification.DomainMapper

fun RideAndPaymentSetting.isSollafenWalletSufficient(): Boolean {
    // Sufficiency is judged against passengerShare, not fare or passengerPrice.
    return DomainMapper.isSollafenWalletSufficient(
        paymentSetting,
        passengerShare
    )
}
