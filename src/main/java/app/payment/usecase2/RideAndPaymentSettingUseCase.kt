/*
 * Merges the ride, the stored payment setting, the tipping info and the direct debit contract into
 * one RideAndPaymentSetting, and emits a new value whenever any source changes. Null rides and
 * null settings are filtered out, so nothing is emitted until both exist.
 */
package app.payment.usecase2

import app.credit.CreditDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import payment.directdebit.GetDirectDebitContractUseCase
import ride.mapping2.GetRideUseCase
import ride.mapping2.GetTippingInfoFlow
import ride.mapping2.getRideId
import ride.payment.RideAndPaymentSetting
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.SollafenDirectDebit
import taxi.tap30.passenger.domain.entity.TippingInfo

class RideAndPaymentSettingUseCase(
    val rideUseCase: GetRideUseCase,
    val creditDataStore: CreditDataStore,
    val getTippingInfoUseCase: GetTippingInfoFlow,
    val getDirectDebitContract: GetDirectDebitContractUseCase
) {

    /**
     * combine emits only after all four sources have emitted at least once. The tipping flow is
     * bound to the ride id that is read when execute is called, so a later ride change does not
     * switch it, and the !! throws if there is no id at that moment.
     */
    fun execute(): Flow<RideAndPaymentSetting> {
        // passengerShare prefers the upper bound's share from an uncertain price. If
        // unCertainPrice, its upperBound or that share is null, it falls back to
        // ride.passengerShare. distinctUntilChanged then drops any result that equals the previous
        // one.
        return combine(
            rideUseCase.getRide().filterNotNull(),
            creditDataStore.getPaymentSettingFlow().filterNotNull(),
            getTippingInfoUseCase.execute(rideUseCase.getRideId()!!),
            getDirectDebitContract.execute()
        ) { ride: Ride, paymentSetting: PaymentSetting, tippingInfo: TippingInfo?, sollafenDirectDebit: SollafenDirectDebit? ->
            RideAndPaymentSetting(
                fare = ride.fare,
                discountAmount = ride.discountAmount,
                passengerShare = ride.unCertainPrice?.upperBound?.passengerShare
                    ?: ride.passengerShare,
                passengerPrice = ride.passengerPrice,
                ridePaymentMethod = ride.paymentMethod,
                rideWalletType = ride.walletType,
                paymentSetting = paymentSetting,
                chargedMethod = ride.chargedMethod,
                tip = tippingInfo?.tip,
                directDebit = sollafenDirectDebit
            )
        }.distinctUntilChanged()
    }
}
