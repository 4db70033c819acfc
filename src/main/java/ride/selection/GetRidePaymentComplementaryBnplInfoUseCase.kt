package ride.selection

import payment.method.PaymentCard
import payment.method.PaymentMethod2
import ride.payment.RideAndPaymentSetting

class GetRidePaymentComplementaryBnplInfoUseCase(
    private val getRidePaymentBnplStatusUseCase: GetRidePaymentBnplStatusUseCase,
) {
    /**
     * A null status yields no card. Otherwise the card carries the status, the share and the
     * contract balance, which is null without a contract.
     */
    fun execute(rideAndPaymentSetting: RideAndPaymentSetting): PaymentCard? =
        getRidePaymentBnplStatusUseCase.execute(rideAndPaymentSetting)?.let { type ->
            PaymentCard.Active(
                complementaryInfo = RidePaymentComplementaryBnplInfo(
                    status = type,
                    balance = rideAndPaymentSetting.paymentSetting.bnplInfo.contract?.balance,
                    passengerShare = rideAndPaymentSetting.passengerShare,
                ),
                key = PaymentMethod2.Bnpl,
                iconUrl = rideAndPaymentSetting.paymentSetting.bnplInfo.contract?.providerDetails?.iconUrl,
            )
        }
}
