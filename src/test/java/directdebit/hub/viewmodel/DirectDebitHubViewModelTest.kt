/*
 * Feeds the hub view model a payment settings StateFlow that the test controls, and checks that
 * the state's auto-charge minimum threshold follows each new value. The settings start as null,
 * and the state shows 0 at that point.
 */
package directdebit.hub.viewmodel

import app.dispatch.coroutineDispatcherProvider
import app.testing.awaitOnMainLooper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.directdebit.GetPaymentSettingsUseCase
import taxi.tap30.passenger.domain.entity.BNPLUserSetting
import taxi.tap30.passenger.domain.entity.CreditInfo
import taxi.tap30.passenger.domain.entity.DirectDebitConfigs
import taxi.tap30.passenger.domain.entity.PaymentSetting

@RunWith(RobolectricTestRunner::class)
class DirectDebitHubViewModelTest {

    private val settings = MutableStateFlow<PaymentSetting?>(null)

    private val getPaymentSettings = object : GetPaymentSettingsUseCase {
        override fun execute(): StateFlow<PaymentSetting?> = settings
    }

    /**
     * Only the threshold varies. The remaining fields hold fixed values that the test does not
     * assert on.
     */
    private fun settingsWithThreshold(threshold: Int) = PaymentSetting(
        directDebitConfigs = DirectDebitConfigs(autoChargeMinThreshold = threshold),
        sollafenCreditInfo = CreditInfo("0", 0L, 1f, emptyList()),
        bnplInfo = BNPLUserSetting(null, false, null, 1, null),
        taraWalletInfo = null,
        externalWallets = null,
    )

    /**
     * The wait's result is ignored, so a timeout surfaces in the assertEquals that follows it.
     */
    private fun DirectDebitHubViewModel.awaitThreshold(expected: Int) {
        awaitOnMainLooper { currentState.autoChargeMinThreshold == expected }
    }

    @Test
    fun hubShowsTheAutoChargeThresholdOfTheLatestPaymentSettings() {
        val viewModel = DirectDebitHubViewModel(getPaymentSettings, coroutineDispatcherProvider())
        assertEquals(0, viewModel.currentState.autoChargeMinThreshold)

        settings.value = settingsWithThreshold(25_000)
        viewModel.awaitThreshold(25_000)
        assertEquals(25_000, viewModel.currentState.autoChargeMinThreshold)

        // A second value checks that the hub follows later updates, not only the first one.
        settings.value = settingsWithThreshold(40_000)
        viewModel.awaitThreshold(40_000)
        assertEquals(40_000, viewModel.currentState.autoChargeMinThreshold)
    }
}
