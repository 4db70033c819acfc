package ride.selection

import payment.method.PaymentCard
import payment.method.PaymentMethod2
import ride.payment.RideAndPaymentSetting

class GetTorvoVelComplementaryBnplInfoUseCase(
    private val getTorvoVelBnplStatusUseCase: GetTorvoVelBnplStatusUseCase,
) {
    /**
     * A null status yields no card. Otherwise the card carries the status, the share and the
     * contract balance, which is null without a contract.
     */
    fun execute(rideAndPaymentSetting: RideAndPaymentSetting): PaymentCard? =
        getTorvoVelBnplStatusUseCase.execute(rideAndPaymentSetting)?.let { type ->
            PaymentCard.Active(
                complementaryInfo = TorvoVelComplementaryBnplInfo(
                    status = type,
                    balance = rideAndPaymentSetting.paymentSetting.bnplInfo.contract?.balance,
                    passengerShare = rideAndPaymentSetting.passengerShare,
                ),
                key = PaymentMethod2.Bnpl,
                iconUrl = rideAndPaymentSetting.paymentSetting.bnplInfo.contract?.providerDetails?.iconUrl,
            )
        }
}
