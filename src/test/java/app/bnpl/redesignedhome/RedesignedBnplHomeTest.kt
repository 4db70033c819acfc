/*
 * Tests the redesigned BNPL home in two parts: how a contract maps to a credit card state through
 * toUiState, and how the home view model pays debt and refreshes after the payment page. The view
 * model gets proxy fakes whose flows never emit. Only the debt payment source answers, plus the
 * settings fetcher and reminder repository in the last test. Each payment is awaited on the main
 * looper until payDebt leaves Loading.
 */
package app.bnpl.redesignedhome

import app.activation.DebtPaymentUseCase
import app.bnpl.viewmodel.BNPLHomeViewModel
import app.config8.AppConfigRepository
import app.credit.CreditDataStore
import app.data.repository.ReminderRepository
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.resource.Failure
import app.resource.Loading
import app.resource.Success
import app.service.RefreshBNPLReminderUseCase
import app.state4.DebtPaymentSource
import app.testing.awaitOnMainLooper
import bnpl.BnplRepository
import bnpl.usecase.CancelBNPLContract
import bnpl.usecase.GetBNPLInfoUseCase
import bnpl.usecase.GetProviderConfig
import bnpl.usecase.ObserveReminderInfoUseCase
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.directdebit.ActionExecutor
import bnplcredit.CreditStateUiModel
import taxi.tap30.passenger.domain.entity.Contract
import taxi.tap30.passenger.domain.entity.Penalty
import taxi.tap30.passenger.domain.entity.Recharge

@RunWith(RobolectricTestRunner::class)
class RedesignedBnplHomeTest {

    /**
     * Balance and threshold stay fixed; only debt, the overdue and early-payment flags and the
     * penalty vary. The expected cards take the second provider name and the overlay image.
     */
    private fun contract(debt: Long?, isOverdue: Boolean? = null, canPayEarly: Boolean? = null, penalty: Penalty? = null) = Contract(
        Recharge(null, null, 120_000L, null, isOverdue, canPayEarly), balance = 380_000L, threshold = 500_000L, debt = debt,
        dueDate = null, provider = "sampay", penalty = penalty,
        providerDetails = Contract.Details("SamPay", "سام\u200cپی", "", "https://icons.example/sampay.png", "overlay.png"),
    )

    // Every flow the home observes stays empty; only the debt payment answers.
    private inline fun <reified T> quiet(): T = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        when {
            // Matching is on the exact declared return type. A StateFlow method gets a flow
            // holding null, and a Flow method gets a shared flow nothing emits to. Any other
            // method throws with its name, including one returning a subtype such as SharedFlow.
            m.returnType == StateFlow::class.java -> MutableStateFlow(null)
            m.returnType == Flow::class.java -> MutableSharedFlow<Any>()
            else -> throw UnsupportedOperationException(m.name)
        }
    } as T

    /**
     * The last test passes its own settings fetcher and reminder repository; the observe use
     * case's reminder repository always stays quiet.
     */
    private fun home(fetchSettings: ActionExecutor = quiet(), reminders: ReminderRepository = quiet(), pay: () -> String) = BNPLHomeViewModel(
        GetBNPLInfoUseCase(quiet<CreditDataStore>()), GetProviderConfig(quiet<AppConfigRepository>()),
        ObserveReminderInfoUseCase(quiet<ReminderRepository>()), CancelBNPLContract(quiet<BnplRepository>(), quiet<ActionExecutor>()),
        DebtPaymentUseCase(object : DebtPaymentSource { override suspend fun payDebt() = pay() }),
        RefreshBNPLReminderUseCase(reminders), fetchSettings, ErrorMessageParser { "could not pay: ${it.message}" },
        coroutineDispatcherProvider(),
    )

    private fun BNPLHomeViewModel.payAndWait(): BNPLHomeViewModel.State {
        payDebt()
        awaitOnMainLooper { currentState.payDebt !is Loading }
        return currentState
    }

    @Test
    fun creditCardShowsBalanceAndOffersPaymentWhileThereIsDebt() {
        // Positive debt gives an Active card with hasDebt true; zero debt gives the same card with
        // hasDebt false.
        assertEquals(CreditStateUiModel.Active(380_000L, "سام\u200cپی", "overlay.png", hasDebt = true), contract(debt = 45_000L).toUiState())
        assertEquals(CreditStateUiModel.Active(380_000L, "سام\u200cپی", "overlay.png", hasDebt = false), contract(debt = 0L).toUiState())
    }

    @Test
    fun earlyPaymentAndOverdueContractsChangeTheCard() {
        // No debt but early payment allowed still sets hasDebt.
        assertEquals(true, (contract(debt = null, canPayEarly = true).toUiState() as CreditStateUiModel.Active).hasDebt)
        // An overdue contract with a penalty becomes an Overdue card with hasPenalty set.
        assertEquals(
            CreditStateUiModel.Overdue("سام\u200cپی", "overlay.png", hasPenalty = true),
            contract(debt = 45_000L, isOverdue = true, penalty = Penalty("late fee", emptyList(), 5_000L)).toUiState(),
        )
    }

    @Test
    fun payingTheDebtHandsBackThePaymentPageOrTheParsedError() {
        // The string from the payment source comes back as Success.
        assertEquals(Success("https://pay.example/debt/45"), home { "https://pay.example/debt/45" }.payAndWait().payDebt)

        val failed = home { throw IllegalStateException("gateway down") }.payAndWait().payDebt as Failure<*>
        // The thrown message goes through the parser into the failure title.
        assertEquals("could not pay: gateway down", failed.title)
    }

    @Test
    fun aReturnFromTheDebtPaymentPageFetchesThePaymentSettingsTheOwedAmountIsReadFrom() {
        var fetches = 0
        val refreshed = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ReminderRepository::class.java)) { _, _, _ -> Result.success(Unit) } as ReminderRepository
        // Each settings call counts one fetch and returns null.
        val home = home(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ActionExecutor::class.java)) { _, _, _ -> fetches++; null } as ActionExecutor, refreshed) { "" }
        // paymentOpened followed by pause and resume stands for leaving for the payment page and
        // returning.
        home.paymentOpened()
        home.onPause()
        home.onResume()
        // Exactly one fetch is expected after the return.
        assertTrue(awaitOnMainLooper { fetches == 1 })
    }
}
