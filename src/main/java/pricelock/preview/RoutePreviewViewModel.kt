/*
 * Drives a route preview screen for a price lock subscription, using a shared flow-state holder
 * for the origin, destination and start hour chosen earlier in the flow. On creation it fills in
 * missing place addresses through reverse geocoding, loads a preview from the repository and
 * fetches the subscription limits separately. Timeframe changes, place edits and retries all
 * reload through one preview loader that keeps only the latest request running. The loaded preview
 * is written back into the holder, so later reloads start from the values the repository returned.
 * Confirmation sends the previewed subscription's id and clears the holder when it succeeds.
 */
package pricelock.preview

import androidx.lifecycle.viewModelScope
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.extensions.executeLoadable
import app.architecture.StatefulFlowViewModel
import app.subscription.Location
import app.subscription.PriceLockRepository
import app.subscription.Subscription
import analytics4.AnalyticsEventLogger
import flowstate.FlowStateHolder as PriceLockFlowStateHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.resource.Idle
import app.resource.Resource

internal class RoutePreviewViewModel(
  private val priceLockRepository: PriceLockRepository,
  private val userEventLogger: AnalyticsEventLogger,
  private val errorParser: ErrorMessageParser,
  private val flowStateHolder: PriceLockFlowStateHolder,
  coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<RoutePreviewViewModel.State>(
  initialState = State(),
  coroutineDispatcherProvider = coroutineDispatcherProvider,
) {

  /**
   * Both loads start at construction and run independently, so the limit fields can arrive before
   * or after the preview.
   */
  init {
    ensureAddressesAndLoad()
    loadPriceLock()
  }

  fun onLaunch() {
    userEventLogger.execute("price_lock_preview_screen_open")
  }

  fun retry() {
    // Retry reads only the holder, so it does nothing until origin, destination and start hour are
    // all set.
    val origin = flowStateHolder.origin ?: return
    val destination = flowStateHolder.destination ?: return
    val startHour = flowStateHolder.startHour ?: return

    loadPreview(origin, destination, startHour)
  }

  fun updateTimeframe(startHour: Float) {
    // The loaded preview's places win over the holder's, and the holder is the fallback before any
    // preview has loaded.
    val origin = currentState.subscription.data?.origin ?: flowStateHolder.origin ?: return
    val destination = currentState.subscription.data?.destination ?: flowStateHolder.destination ?: return

    flowStateHolder.startHour = startHour

    loadPreview(origin, destination, startHour)
  }

  fun confirmSubscription() {
    // Confirmation needs a loaded preview that carries an id. Without one, the call returns
    // silently and state is untouched.
    val subscription = currentState.subscription.data ?: return
    val subscriptionId = subscription.id ?: return

    viewModelScope.launch(ioDispatcher()) {
      runCatching {
        // isConfirming is set inside runCatching, so a failure here still ends in onFailure, which
        // resets it.
        applyState { copy(isConfirming = true, previewError = null) }

        priceLockRepository.confirmSubscription(subscriptionId = subscriptionId)
      }.onSuccess {
        // The holder is cleared only after the repository accepts the confirmation.
        flowStateHolder.clear()

        applyState { copy(isConfirming = false, isConfirmed = true) }
      }.onFailure { error ->
        error.printStackTrace()
        applyState {
          copy(
            isConfirming = false,
            confirmError = error.message?.takeIf { it.isNotEmpty() } ?: "خطا در ثبت اشتراک",
          )
        }
      }
    }
  }

  fun clearConfirmError() {
    applyState { copy(confirmError = null) }
  }

  /**
   * Runs from init and again after each address lookup that returns an address, so the preview can
   * load up to three times: once now and once per such lookup.
   */
  private fun ensureAddressesAndLoad() {
    val origin = flowStateHolder.origin
    val destination = flowStateHolder.destination
    val startHour = flowStateHolder.startHour

    // The check uses the values read above, while the lookup re-reads the holder. Both are the
    // same object at this point.
    if (origin?.localAddress.isNullOrEmpty()) {
      reversOrigin(flowStateHolder.origin)
    }

    if (destination?.localAddress.isNullOrEmpty()) {
      reversDestination(flowStateHolder.destination)
    }

    // Address lookups start even when a field is missing, but the preview waits until all three
    // values exist.
    if (origin == null || destination == null || startHour == null) return

    loadPreview(
      origin = origin,
      destination = destination,
      startHour = startHour,
    )
  }

  /**
   * Holds the running preview load so that a newer request can cancel it.
   */
  private var previewJob: Job? = null

  private fun loadPreview(
    origin: Location,
    destination: Location,
    startHour: Float,
  ) {
    // Cancelling first means a slow earlier response cannot overwrite the result of a later
    // request.
    previewJob?.cancel()
    previewJob = viewModelScope.launch(ioDispatcher()) {
      runCatching {
        executeLoadable(
          currentState.subscription,
          {
            priceLockRepository.getSubscriptionPreview(
              origin = origin,
              destination = destination,
              startHour = startHour,
            )
          },
          { subscription ->
            subscription.data?.let { data ->
              flowStateHolder.startHour = data.startHour
              // Writing the returned places and hour back makes retry and later reloads use the
              // repository's values, not the user's original input.
              flowStateHolder.origin = data.origin
              flowStateHolder.destination = data.destination
            }
            applyState {
              copy(
                subscription = subscription,
                isLoading = false,
                previewError = null,
              )
            }
          },
          errorParser,
        )
      }.getOrElse {
        // Errors are only logged here, so a thrown exception leaves the state as it was.
        it.printStackTrace()
      }
    }
  }

  fun reversOrigin(origin: Location?) {
    if (origin == null) return

    viewModelScope.launch(ioDispatcher()) {
      runCatching {
        priceLockRepository.reverseGeocoding(location = origin)
      }.onSuccess {
        // The holder is updated even when the lookup returns null or empty, but the preview
        // reloads only for a non-empty address.
        flowStateHolder.origin = origin.copy(localAddress = it)
        if (!it.isNullOrEmpty()) ensureAddressesAndLoad()
      }.onFailure {
        it.printStackTrace()
      }
    }
  }

  fun reversDestination(destination: Location?) {
    if (destination == null) return

    viewModelScope.launch(ioDispatcher()) {
      runCatching {
        priceLockRepository.reverseGeocoding(location = destination)
      }.onSuccess {
        flowStateHolder.destination = destination.copy(localAddress = it)
        if (!it.isNullOrEmpty()) ensureAddressesAndLoad()
      }.onFailure {
        it.printStackTrace()
      }
    }
  }

  /**
   * Replaces the origin (when [isOrigin] is true) or the destination with [place] and reloads the preview.
   */
  fun updatePlace(place: Location, isOrigin: Boolean) {
    // For example, with isOrigin true, origin is the new place and destination comes from the
    // loaded preview. With no preview loaded, the call returns before the holder changes.
    val origin = if (isOrigin) place else currentState.subscription.data?.origin ?: return
    val destination = if (isOrigin) currentState.subscription.data?.destination ?: return else place
    // The start hour comes only from the loaded preview, never from the holder.
    val startHour = currentState.subscription.data?.startHour ?: return

    if (isOrigin){
      flowStateHolder.origin = place
    }
    else {
      flowStateHolder.destination = place
    }

    loadPreview(
      origin = origin,
      destination = destination,
      startHour = startHour,
    )
  }

  private fun loadPriceLock() {
    viewModelScope.launch(ioDispatcher()) {
      runCatching {
        priceLockRepository.getEvvoDex()
      }.onSuccess { evvoDex ->
        applyState {
          // These replace the State defaults (no warning, limit 2) only when the fetch succeeds.
          copy(
            shouldShowMaxSubscriptionWarning = evvoDex.shouldShowWarning,
            maxSubscriptionCount = evvoDex.maximumSubscriptions,
          )
        }
      }.onFailure {
        it.printStackTrace()
      }
    }
  }

  data class State(
    val subscription: Resource<Subscription> = Idle,
    val isLoading: Boolean = false,
    val shouldShowMaxSubscriptionWarning: Boolean = false,
    val maxSubscriptionCount: Int = 2,
    val isConfirming: Boolean = false,
    val previewError: String? = null,
    val confirmError: String? = null,
    val isConfirmed: Boolean = false,
  ) {
    /**
     * Whether the user can proceed to confirm
     */
    val canProceed: Boolean
      get() = subscription.data != null && !isLoading && !isConfirming && previewError == null
  }
}
