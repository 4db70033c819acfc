package passenger.safety.state

import app.address2.PaymentState
import app.credit.CreditDataStore
import app.dispatch.combine
import ride.notification.isBNPLSufficient
import ride.notification.isSollafenWalletSufficient
import ride.mapping2.GetRideUseCase
import ride.mapping2.mapToPurchaseMethod
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.Ride
import kotlinx.coroutines.flow.StateFlow as y0_2

abstract class RidePaymentStateUseCase(
    private val creditDataStore: CreditDataStore,
    private val getRideUseCase: GetRideUseCase
) {
    fun execute(): y0_2<PaymentState?> =
        getRideUseCase.getRide().combine(
            creditDataStore.getPaymentSettingFlow()
        ) { ride, paymentSetting ->
                if (ride == null) return@combine whenRideNullReturn()

                val purchaseMethod = ride.mapToPurchaseMethod()

                // A missing payment setting counts as insufficient for both BNPL and wallet.
                val isBnplSufficient = paymentSetting?.isBNPLSufficient(ride.passengerShare) ?: false
                val isSollafenVoucherSufficient = paymentSetting?.isSollafenWalletSufficient(ride.passengerShare) ?: false
                val isPaymentCash = ride.paymentMethod == PaymentMethod.Cash

                PaymentState.Defined(
                    purchaseMethod = purchaseMethod,
                    isBNPLSufficient = isBnplSufficient,
                    isSollafenCreditSufficient = isSollafenVoucherSufficient,
                    isPaymentCash = isPaymentCash,
                    price = passengerShareText(ride),
                    lowerBoundPrice = lowerBoundPrice(ride),
                    upperBoundPrice = upperBoundPrice(ride),
                    isUncertain = hasUncertainPrice(ride),
                    providerName = ride.bnplProvider,
                    chargeMethod = ride.chargedMethod
                )
            }

    abstract fun isUncertainImportant(): Boolean

    abstract fun whenRideNullReturn() : PaymentState?

    private fun lowerBoundPrice(ride: Ride): String? {
        if (hasUncertainPrice(ride))
            // Can still be null when the bound or its passengerShare is missing.
            return ride.unCertainPrice?.lowerBound?.passengerShare?.toString()
        return null
    }

    private fun passengerShareText(ride: Ride): String? {
        if (hasUncertainPrice(ride).not())
            return ride.passengerShare.toString()

        return null
    }

    private fun upperBoundPrice(ride: Ride): String? {
        if (hasUncertainPrice(ride))
            return ride.unCertainPrice?.upperBound?.passengerShare?.toString()
        return null
    }

    /**
     * Uncertain pricing counts only when isUncertainImportant is true and the ride has an
     * unCertainPrice. In that case the bounds are filled and the passengerShare text is null;
     * otherwise it is the reverse.
     */
    private fun hasUncertainPrice(ride: Ride?): Boolean =
        isUncertainImportant() && ride?.unCertainPrice != null
}
