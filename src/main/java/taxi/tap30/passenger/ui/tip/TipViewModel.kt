/*
 * Keeps the tip screen's state, tipping info and credit, each a Resource that starts Idle.
 * onCreate starts two IO collectors: one copies the ride's tipping info into state, the other sets
 * credit to Success whenever payment settings emit. fetchCredit marks credit Loading and triggers
 * a settings fetch of up to three attempts; its result is not stored, so Success arrives only
 * through the settings flow. End-of-ride requests also refresh the tip with up to two attempts.
 */
package taxi.tap30.passenger.ui.tip

import app.architecture.StatefulViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import payment.directdebit.ActionExecutor
import payment.directdebit.GetPaymentSettingsUseCase
import ride.mapping2.GetTippingInfoFlow
import ride.tip.usecase.GetTipUseCase
import taxi.tap30.passenger.domain.entity.CreditInfo
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.Tip
import taxi.tap30.passenger.domain.entity.TippingInfo

class TipViewModel(
    private val rideId: String,
    private val getTippingInfoUseCase: GetTippingInfoFlow,
    private val fetchPaymentSettingUseCase: ActionExecutor,
    private val getPaymentSettingsUseCase: GetPaymentSettingsUseCase,
    private val getTip: GetTipUseCase,
) : StatefulViewModel<TipViewModel.TipViewModelStateModel>(TipViewModelStateModel()) {

  data class TipViewModelStateModel(
    val tippingInfo: Resource<TippingInfo> = Idle,
    val credit: Resource<CreditInfo> = Idle
  )

  private fun TipViewModelStateModel.withCreditLoading() = this.copy(credit = Loading)

  private fun observePaymentSetting() {
    launch {
      withContext(ioDispatcher()) {
        getPaymentSettingsUseCase.execute()
          .filterNotNull()
          .collect {
            // Replaces any Loading set by fetchCredit, since fetched settings reach state only
            // through this flow.
            applyState { copy(credit = Success(it.sollafenCreditInfo)) }
          }
      }
    }
  }

  private fun updateTipStatus() {
    launch {
      withContext(ioDispatcher()) {
        runCatching {
          // The returned Tip is discarded; an error after both attempts is only printed.
          getTipWithRetry()
        }
      }.fold(
        onSuccess = {},
        onFailure = { it.printStackTrace() }
      )
    }
  }

  private suspend fun getTipWithRetry(): Tip =
    retryIO(
      times = 2,
      delayMillis = 100,
    ) {
      getTip.execute(rideId = rideId)
    }

  fun fetchCredit() {
    // Set before launching, so refreshCreditIfNeeded skips starting a second fetch while this one
    // runs.
    applyState { withCreditLoading() }
    launch {
      withContext(ioDispatcher()) {
        runCatching {
          // Failures after the last retry reset credit to Idle, so refreshCreditIfNeeded can fetch again.
          creditFetchRetry()
        }
      }.onFailure {
        // Resets only while still Loading, so a Success already delivered by the settings flow is
        // kept.
        applyState { if (credit is Loading) copy(credit = Idle) else this }
      }
    }
  }

  private suspend fun creditFetchRetry() = retryIO(times = 3, delayMillis = 1000) {
    fetchPaymentSettingUseCase.execute()
  }

  fun observeTippingInfoStatusUpdates() {
    launch {
      withContext(ioDispatcher()) {
        runCatching {
          // runCatching swallows a collection error, which silently ends this observation.
          getTippingInfoUseCase.execute(RideId(rideId)).filterNotNull().collect {
            withContext(uiDispatcher()) {
              applyState { copy(tippingInfo = Success(it)) }
            }
          }
        }
      }
    }
  }

  fun refreshCreditIfNeeded() {
    // Idle, the state after a failed fetch, lets this trigger again.
    if (currentState.credit !is Success && currentState.credit !is Loading) {
      fetchCredit()
    }
  }

  override fun onCreate() {
    super.onCreate()
    observeTippingInfoStatusUpdates()
    observePaymentSetting()
  }

  fun requestCreditUpdate() {
    // Fetches even when credit is already Success or Loading.
    fetchCredit()
  }

  fun requestEndRideTipStatusUpdate() {
    refreshCreditIfNeeded()
    updateTipStatus()
  }
}

// Runs [block] up to [times] times, waiting [delayMillis] after each failed attempt; rethrows the last error.
private suspend inline fun <T> retryIO(times: Int, delayMillis: Long, block: () -> T): T {
  var counter = 0
  var error: Exception? = null
  while (counter < times) {
    try {
      return block()
    } catch (e: Exception) {
      error = e
      // With times = 3, attempts one and two each wait delayMillis, and the third failure is
      // rethrown, so there are at most two waits.
      counter++
      if (times <= counter) {
        throw e
      }
      delay(delayMillis)
    }
  }
  // Reached only when times is zero or less; then no attempt ran and error is still null.
  throw error!!
}
