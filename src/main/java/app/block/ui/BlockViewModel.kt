/*
 * Holds the block screen's state. The block info comes from two places: a collector on the shared
 * holder, started once by onLaunch, and a fetch run by onResume and returnFromBank. The fetch sets
 * Loading, asks the repository, stores the result and then writes it to the holder. While a fetch
 * is Loading, holder updates are ignored, so the fetch result is what ends the loading. The
 * payment link is loaded only on a credit click and is cleared again by bankOpened.
 */
package app.block.ui

import app.block.BlockStateUseCase
import app.blocking.events.BlockInfo
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.architecture.StatefulViewModel
import app.state3.BlockStateHolder
import app.state3.ServiceMode
import block.BlockRepository
import blockdomain.PaymentRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import map.state.Failed
import map.state.Loadable
import map.state.Loaded
import map.state.Loading
import map.state.NotLoaded
import superApp.BlockState
import taxi.tap30.passenger.feature.block.BlockPayment
import taxi.tap30.passenger.feature.block.BlockPaymentSource
import taxi.tap30.passenger.feature.block.PaymentSource

/**
 * State of the block screen: the user's block info, the bank link for paying the debt and the call
 * center number.
 */
class BlockViewModel(
    private val paymentRepository: PaymentRepository,
    private val blockingRepository: BlockRepository,
    private val errorMessageParser: ErrorMessageParser,
    private val blockStateStore: BlockStateHolder,
    private val blockStateUseCase: BlockStateUseCase,
    dispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModel<BlockViewModel.ViewState>(ViewState(), dispatcherProvider) {

    /**
     * Holds the latest block-state fetch. A new fetch cancels it, so a slow earlier response can't
     * overwrite a newer result.
     */
    private var blockStateJob: Job? = null
    /**
     * Set by the first onLaunch. Later calls see it as non-null and don't start a second collector
     * on the holder.
     */
    private var observeJob: Job? = null

    data class ViewState(
        val blockInfo: Loadable<BlockInfo> = NotLoaded,
        val paymentData: Loadable<BlockPayment> = NotLoaded,
        val callCenterPhoneNumber: Loadable<String> = NotLoaded,
    )

    fun onLaunch() {
        applyState { copy(callCenterPhoneNumber = Loaded(paymentRepository.getCallCenterNumber())) }
        // Block states pushed with the core service reach the screen through the shared holder.
        if (observeJob == null) {
            observeJob = launch {
                blockStateStore.getState().collect { blockState ->
                    if (currentState.blockInfo !is Loading) {
                        // This is skipped while a fetch is running, so a pushed state can't
                        // replace Loading before the fetched result arrives.
                        applyState { copy(blockInfo = Loaded(blockState.toBlockInfo())) }
                    }
                }
            }
        }
    }

    fun onResume() {
        fetchBlockState()
    }

    fun returnFromBank() {
        fetchBlockState()
    }

    /** The bank page opens once for a payment link: coming back to the screen does not open it again. */
    fun bankOpened() {
        applyState { copy(paymentData = NotLoaded) }
    }

    fun increaseCreditClicked() {
        // A second click while the link request runs is dropped, so only one request is ever in
        // flight.
        if (currentState.paymentData is Loading) return
        applyState { copy(paymentData = Loading) }
        launch {
            try {
                val payment = blockingRepository.getBlockPaymentInfo(BlockPaymentSource(PaymentSource.APP))
                applyState { copy(paymentData = Loaded(payment)) }
            } catch (e: Throwable) {
                applyState { copy(paymentData = Failed(e, errorMessageParser.parse(e))) }
            }
        }
    }

    private fun fetchBlockState() {
        // The previous fetch's result is discarded, even when it is almost done.
        blockStateJob?.cancel()
        applyState { copy(blockInfo = Loading) }
        blockStateJob = launch {
            try {
                val blockState = blockingRepository.getBlockState()
                applyState { copy(blockInfo = Loaded(blockState.toBlockInfo())) }
                // The holder is updated only after the screen state is set. A null state, meaning
                // the user is not blocked, clears the holder.
                blockStateUseCase.setBlockState(blockState)
            } catch (e: CancellationException) {
                // This is rethrown so that a fetch cancelled by a newer one ends quietly.
                // Otherwise it would write Failed over the newer Loading state.
                throw e
            } catch (e: Throwable) {
                applyState { copy(blockInfo = Failed(e, errorMessageParser.parse(e))) }
            }
        }
    }

    /** No block state means the user is not blocked; only a payment block offers to pay the debt. */
    private fun BlockState?.toBlockInfo(): BlockInfo =
        BlockInfo(
            isBlocked = this != null,
            blockAction = this?.action ?: ServiceMode.DEFAULT,
            increaseAmountButtonEnable = this?.action == ServiceMode.PAYMENT,
            hint = this?.hint,
        )
}
