// PaymentReceiptViewModel and PaymentReceipt are internal to the app module; the suppression lets this test reach them.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package passenger.paymentreceipt

import app.credit.CreditDataStore
import app.dispatch.coroutineDispatcherProvider
import app.payment.receipt.PaymentReceipt
import app.payment.receipt.PaymentReceiptUseCase
import app.payment.usecase2.RideAndPaymentSettingUseCase
import app.resource.Success
import com.google.gson.Gson
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.directdebit.DirectDebitContractRepository
import payment.directdebit.GetDirectDebitContractUseCase
import ride.mapping2.GetRideUseCase
import ride.mapping2.GetTippingInfoFlow
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.PaymentMethod
import taxi.tap30.passenger.domain.entity.PaymentSetting
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideChatConfig
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.StatusInfo
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.domain.entity.TipCurrency
import taxi.tap30.passenger.domain.entity.TipStatus
import taxi.tap30.passenger.domain.entity.TippingInfo
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.numbermask.DriverCallType
import taxi.tap30.passenger.domain.entity.numbermask.RideMessagingType

@RunWith(RobolectricTestRunner::class)
class PaymentReceiptViewModelTest {

    /**
     * Ride ids passed to the tipping flow. The first test expects exactly one call, for r-1.
     */
    private val tippedFor = mutableListOf<RideId>()

    /**
     * Builds a finished ride paid by credit. share fills two positional slots, with fare and
     * discount right after them.
     */
    private fun ride(fare: Long, discount: Long, share: Long) = Place("Azadi", "Azadi Sq.", Coordinates(35.7, 51.3)).let { place ->
        Ride(
            RideId("r-1"), null, place, listOf(place), TimeEpoch(0), RideStatus.FINISHED, null, 0, PaymentMethod.Credit, null, null, share,
            share, fare, discount, 1, null, null, null, "NORMAL", StatusInfo("", null), null, RideChatConfig(false, null, null),
            null, null, null, null, false, null, null, null, null, TimeEpoch(0), null, null, null, null, null, null,
            RideMessagingType.None, DriverCallType.Direct, null, null, null,
        )
    }

    /**
     * Wires RideAndPaymentSettingUseCase from four fakes and hands its receipt use case to the
     * view model with the given top-up.
     */
    private fun viewModel(ride: Ride, credit: Long, tip: Int?, topUp: Int?) = run {
        val rides = object : GetRideUseCase {
            override fun getRide(): StateFlow<Ride> = MutableStateFlow(ride)
        }
        // The credit amount is the wallet money the receipt can use, at an exchange rate of 1.
        val setting = Gson().fromJson("""{"sollafenCreditInfo":{"balance":"","amount":$credit,"creditExchangeRate":1,"suggestedList":[]}}""", PaymentSetting::class.java)
        // check makes any method other than getPaymentSettingFlow throw IllegalStateException.
        val credits = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CreditDataStore::class.java)) { _, method, _ ->
            check(method.name == "getPaymentSettingFlow"); MutableStateFlow(setting)
        } as CreditDataStore
        val tipping = object : GetTippingInfoFlow {
            override fun execute(rideId: RideId): StateFlow<TippingInfo?> {
                tippedFor += rideId
                // A null tip gives null tipping info. Any other value becomes a PAID tip in IRR at
                // rate 1.
                return MutableStateFlow(tip?.let { TippingInfo(emptyList(), Tip(it, TipStatus.PAID), TipCurrency("IRR", 1f)) })
            }
        }
        // The contract flow always holds null, and any other method fails the check.
        val contracts = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(DirectDebitContractRepository::class.java)) { _, method, _ ->
            check(method.name == "getDirectDebitContractFLow"); MutableStateFlow(null)
        } as DirectDebitContractRepository
        val settings = RideAndPaymentSettingUseCase(rides, credits, tipping, GetDirectDebitContractUseCase(contracts))
        PaymentReceiptViewModel(topUp, PaymentReceiptUseCase(settings), coroutineDispatcherProvider())
    }

    /**
     * Polls every 5 ms for up to 5 seconds. It returns the last value even if it is not Success,
     * so a failing assertion shows what was there.
     */
    private fun awaitReceipt(receipt: () -> Any): Any {
        val deadline = System.currentTimeMillis() + 5_000
        while (receipt() !is Success<*> && System.currentTimeMillis() < deadline) Thread.sleep(5)
        return receipt()
    }

    @Test
    fun receiptSplitsTheRidePriceBetweenWalletAndCharge() {
        // Expected: 100,000 fare minus the 10,000 discount leaves 90,000. Adding the 5,000 top-up
        // gives a total of 95,000, with the 2,000 tip not added. The 30,000 credit covers 30,000,
        // leaving 95,000 − 30,000 = 65,000 to charge.
        val viewModel = viewModel(ride(fare = 100_000, discount = 10_000, share = 90_000), credit = 30_000, tip = 2_000, topUp = 5_000)

        val receipt = awaitReceipt { viewModel.currentState.paymentReceipt }

        // The tipping flow is asked once, for the ride's own id.
        assertEquals(listOf(RideId("r-1")), tippedFor)
        assertEquals(
            Success(PaymentReceipt(fare = 100_000, discountAmount = 10_000, tip = 2_000, topUp = 5_000, totalPrice = 95_000,
                sollafenWalletShare = 30_000, priceToCharge = 65_000)),
            receipt,
        )
    }

    @Test
    fun zeroDiscountAndFullyWalletPaidRideShowNoDiscountOrCharge() {
        // The 200,000 credit exceeds the 90,000 price, so the expected wallet share stops at
        // 90,000.
        val viewModel = viewModel(ride(fare = 90_000, discount = 0, share = 90_000), credit = 200_000, tip = null, topUp = null)

        val receipt = awaitReceipt { viewModel.currentState.paymentReceipt }

        // The receipt reports a zero discount and nothing left to charge as null rather than 0.
        assertEquals(
            Success(PaymentReceipt(fare = 90_000, discountAmount = null, tip = null, topUp = null, totalPrice = 90_000,
                sollafenWalletShare = 90_000, priceToCharge = null)),
            receipt,
        )
    }
}
