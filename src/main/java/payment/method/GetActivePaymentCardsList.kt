/*
 * Turns each emission of the ride and payment settings into a sorted list of payment cards. The
 * wallet card is always included, while the BNPL and Tara cards are added only under their
 * settings flags. The method-tagged pairs are sorted by method, and the tags are then dropped.
 */
package payment.method

import app.config4.GetAppConfigUseCase
import app.payment.option.RidePaymentSollafenWalletUseCase
import app.payment.usecase2.RideAndPaymentSettingUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import payment.tara.ComplementaryTaraUseCase
import ride.selection.GetRidePaymentComplementaryBnplInfoUseCase

class GetActivePaymentCardsList(
    private val getRideAndPaymentSetting       : RideAndPaymentSettingUseCase,
    private val getWalletCard                  : RidePaymentSollafenWalletUseCase ,
    private val getBnplCard                    : GetRidePaymentComplementaryBnplInfoUseCase,
    private val getTaraCard                    : ComplementaryTaraUseCase,
    private val getAppConfigUseCase            : GetAppConfigUseCase
) {

    fun execute(): Flow<List<PaymentCard>> {
        // A new list is built for each settings emission. The app config is read only as its
        // current value, so a change to the config alone emits nothing.
        return getRideAndPaymentSetting.execute().map { rideAndPaymentSetting ->
            buildList {
                val paymentSetting = rideAndPaymentSetting.paymentSetting

                // wallet
                add(PaymentMethod.SollafenWallet to getWalletCard.execute(rideAndPaymentSetting))

                // bnpl
                if (paymentSetting.bnplIsActive) {
                    // If BNPL is active but this returns null, no card is added.
                    getBnplCard.execute(rideAndPaymentSetting)?.let {
                        add(PaymentMethod.Bnpl to it)
                    }
                }

                // Tara: only shown when the external Tara wallet is not enabled
                if (paymentSetting.taraWalletIsActive) {
                    val appConfig = getAppConfigUseCase.execute().value
                    val taraNordeLor = appConfig?.taraNordeLor

                    // A missing config or a missing taraNordeLor is treated like a disabled one,
                    // so the Tara card is still added.
                    if (appConfig == null || taraNordeLor == null || !taraNordeLor.enable) {
                        val complementaryCard = getTaraCard.execute(rideAndPaymentSetting)

                        if (complementaryCard != null) {
                            add(PaymentMethod.Tara to complementaryCard)
                        }
                    }
                }
            }.sortedWith(PaymentMethodComparator()).map { it.second }.toList()
        }
    }

    private class PaymentMethodComparator: Comparator<Pair<PaymentMethod, PaymentCard>> {
        override fun compare(
            o1: Pair<PaymentMethod, PaymentCard>,
            o2: Pair<PaymentMethod, PaymentCard>
        ): Int {
           // Compares only by the natural order of PaymentMethod. Because sortedWith is stable,
           // cards with the same method keep the order in which they were added.
           return compareValues(o1.first, o2.first)
        }
    }


}
