/*
 * Tests the block screen's view model with several fakes. A block repository fake takes its state
 * and payment answers from per-test lambdas, a BlockStateHolder sits over a StateFlow the test
 * reads, and the call-center number is fixed. Launch and resume load the block info and share it
 * through the holder. A bank return that overlaps a resume must not show a failure. Paying records
 * the payment source and yields either the bank link or the parsed error.
 */
package app.block.ui

import android.os.Looper
import app.block.BlockStateUseCase
import app.blocking.events.BlockInfo
import app.callcenter.PhoneNumberHolder
import app.dispatch.coroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.model.PhoneNumber
import app.state3.BlockStateHolder
import app.state3.ServiceMode
import app.testing.awaitOnMainLooper
import block.BlockRepository
import blockdomain.PaymentRepository
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import map.state.Failed
import map.state.Loaded
import map.state.Loading
import map.state.NotLoaded
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import superApp.BlockState
import taxi.tap30.passenger.feature.block.BlockPayment
import taxi.tap30.passenger.feature.block.BlockPaymentSource
import taxi.tap30.passenger.feature.block.PaymentSource

@RunWith(RobolectricTestRunner::class)
class BlockViewModelTest {

    private val debtBlock = BlockState("Pay 45,000 to ride again", ServiceMode.PAYMENT)
    private val paymentRequests = mutableListOf<BlockPaymentSource>()

    /**
     * The test reads this StateFlow directly to see whether the view model shared the block state.
     */
    private val holder = object : BlockStateHolder {
        val flow = MutableStateFlow<BlockState?>(null)
        override fun getState(): StateFlow<BlockState?> = flow
        override fun setState(blockState: BlockState?) { flow.value = blockState }
    }

    private val phone = object : PhoneNumberHolder {
        override fun getNumber() = PhoneNumber("02140000000")
        override fun setNumber(number: PhoneNumber) = Unit
    }

    /**
     * state defaults to the debt block; pay gives each payment answer, or throws to drive the
     * error path.
     */
    private fun viewModel(state: suspend () -> BlockState? = { debtBlock }, pay: () -> BlockPayment) = BlockViewModel(
        PaymentRepository(phone),
        object : BlockRepository {
            override suspend fun getBlockState() = state()
            override suspend fun getBlockPaymentInfo(blockPaymentSource: BlockPaymentSource): BlockPayment {
                // Each request's source is recorded before answering.
                paymentRequests += blockPaymentSource
                return pay()
            }
        },
        ErrorMessageParser { "could not open bank: ${it.message}" }, holder, BlockStateUseCase(holder), coroutineDispatcherProvider(),
    )

    private fun await(done: () -> Boolean) { awaitOnMainLooper(done) }

    @Test
    fun debtBlockIsShownWithThePayButtonAndSharedWithTheApp() {
        val viewModel = viewModel { BlockPayment("https://bank.example/pay") }

        viewModel.onLaunch()
        viewModel.onResume()
        // Waits for both the loaded block info and the shared state in the holder.
        await { viewModel.currentState.blockInfo.let { it != Loading && it != NotLoaded } && holder.flow.value != null }

        assertEquals(Loaded(BlockInfo(true, ServiceMode.PAYMENT, true, "Pay 45,000 to ride again")), viewModel.currentState.blockInfo)
        // The call-center number comes from the phone holder.
        assertEquals(Loaded("02140000000"), viewModel.currentState.callCenterPhoneNumber)
        assertEquals(debtBlock, holder.flow.value)
    }

    @Test
    fun resumingWhileTheBankReturnFetchRunsShowsNoError() {
        // The block-state fetch waits on this deferred, so the test decides when it finishes.
        val answer = CompletableDeferred<BlockState?>()
        val viewModel = viewModel(state = { answer.await() }) { BlockPayment("https://bank.example/pay") }
        val shown = mutableListOf<Any>()
        // Records every emitted state, so a short-lived Failed is caught and not only the final
        // one.
        viewModel.stateLiveData().observeForever { shown += it.blockInfo }

        viewModel.returnFromBank()
        // Idling lets the fetch started by returnFromBank begin before onResume, so the two
        // overlap.
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.onResume()
        // Completing the deferred answers every fetch still waiting on it.
        answer.complete(debtBlock)
        await { viewModel.currentState.blockInfo != Loading }

        assertEquals(Loaded(BlockInfo(true, ServiceMode.PAYMENT, true, "Pay 45,000 to ride again")), viewModel.currentState.blockInfo)
        assertTrue(shown.none { it is Failed<*> })
    }

    @Test
    fun payingTheDebtOpensTheBankLinkOrShowsTheParsedError() {
        val paid = viewModel { BlockPayment("https://bank.example/pay") }
        paid.increaseCreditClicked()
        await { paid.currentState.paymentData != Loading }
        assertEquals(Loaded(BlockPayment("https://bank.example/pay")), paid.currentState.paymentData)
        // Paying from this screen sends one request with the APP source.
        assertEquals(listOf(BlockPaymentSource(PaymentSource.APP)), paymentRequests)
        // Once the bank page is open, coming back to the screen does not open it again.
        paid.bankOpened()
        assertEquals(NotLoaded, paid.currentState.paymentData)

        val failed = viewModel { throw IllegalStateException("bank offline") }
        failed.increaseCreditClicked()
        await { failed.currentState.paymentData != Loading }
        // The thrown message goes through the parser into the Failed title.
        assertEquals("could not open bank: bank offline", (failed.currentState.paymentData as Failed<*>).title)
    }
}
