package ui.editdestination

import app.android.ext.orFalse
import app.config4.GetAppConfigUseCase
import app.dispatch.CoroutineDispatcherProvider
import app.error.ErrorMessageParser
import app.events.EventFlowsKt.MutableSingleEventFlow
import app.events.WritableSingleEventFlow
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.architecture.StatefulFlowViewModel
import app.ride8.GetEditedRideSettingsUseCase
import app.ride8.GetInRideOptionsPricePreviewUseCase
import app.ride8.UpdateInRideOptionsUseCase
import inride.pricepreview.InRideOptionsPricePreviewRetryUseCase
import inride.pricepreview.InRideOptionsPricePreviewUseCase
import ride.mapping2.GetRideAddressesUseCase
import ride.mapping2.GetRideUseCase
import ride.mapping2.ResetEditedRideSettingsUseCase
import ride.RideDestinationChange
import ride.toRideDestinationChange
import editride.EditedRideSettings
import taxi.tap30.passenger.domain.entity.DeliveryContact
import taxi.tap30.passenger.domain.entity.InRideOptionsPricePreview
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
class EditRideReviewViewModel(
	private val updateRideSetting: UpdateRideSetting,
	private val getRideUseCase: GetRideUseCase,
	private val getEditedRideSettingsUseCase: GetEditedRideSettingsUseCase,
	private val updateEditedRideSettingsUseCase: ResetEditedRideSettingsUseCase,
	private val inRideOptionsPricePreviewUseCase: InRideOptionsPricePreviewUseCase,
	private val inRideOptionsPricePreviewRetryUseCase: InRideOptionsPricePreviewRetryUseCase,
	private val errorParser: ErrorMessageParser,
	private val getRideAddressesUseCase: GetRideAddressesUseCase,
	getAppConfigUseCase: GetAppConfigUseCase,
    private val getInRideOptionsPricePreviewUseCase: GetInRideOptionsPricePreviewUseCase,
	private val updateInRideOptionsUseCase: UpdateInRideOptionsUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<EditRideReviewViewModel.State>(State(), coroutineDispatcherProvider) {

    private var ride: Ride? = null

    /**
     * Read once at construction; later config changes do not switch between the two API paths.
     */
    private val newChangeDestinationApiEnabled =
        getAppConfigUseCase.execute().value?.newChangeDestinationApi?.enable == true

    // Pending destination changes to price; only the latest one is kept.
    private val previewRequests = MutableSharedFlow<RideDestinationChange>(
        replay = 0, extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * loadRide runs first so the observers below see a ride; previewRequests has no replay, so
     * requests emitted while nothing collects it are dropped.
     */
    init {
		loadRide()
		observePricePreviewUpdates()
		observePreviewedPriceRefresh()
		observeDestinations()
		observeRide()
    }

    fun clearChanges() {
        updateEditedRideSettingsUseCase.reset()
        applyState { resetState() }
        // Stops periodic price refreshes once the edit is discarded.
        inRideOptionsPricePreviewRetryUseCase.stopRefreshScheduler()
    }

    private fun State.resetState() = copy(submissionState = Idle)

    /** Turns the return leg off, starting from the pending edit if there is one, else from the ride. */
    fun disableHasReturn() {
        val ride = ride ?: return
        val edit = currentState.takeIf { it.rideDestinationsHasChanges }
        updateEditedRideSettingsUseCase.execute(
            EditedRideSettings(edit?.destinations ?: ride.destinations, edit?.receivers ?: ride.deliveryRequestDetails?.receivers, hasReturn = false)
        )
    }

    /** Drops the destination (and its receiver) at index, starting from the pending edit if there is one, else from the ride. */
    fun deleteDestination(index: Int) {
        val ride = ride ?: return
        val edit = currentState.takeIf { it.rideDestinationsHasChanges }
        updateEditedRideSettingsUseCase.execute(
            EditedRideSettings(
                (edit?.destinations ?: ride.destinations).filterIndexed { i, _ -> i != index },
                (edit?.receivers ?: ride.deliveryRequestDetails?.receivers)?.filterIndexed { i, _ -> i != index },
                hasReturn = edit?.hasReturn ?: ride.hasReturn
            )
        )
    }

    data class State(
        val price: Resource<Long> = Idle,
        val submissionState: Resource<Unit> = Idle,
		val previewedPriceTTL: Int = 0,
		internal val destinations: List<Place> = emptyList(),
		internal val receivers: List<DeliveryContact>? = null,
		val originDestinations: List<String> = emptyList(),
		val hasReturn: Boolean? = null,
		val rideDestinationsHasChanges: Boolean = false,
		val pricePreviewError: WritableSingleEventFlow<String> = MutableSingleEventFlow(),
    )

    fun getDestination(index: Int): Place? {
        return ride?.destinations?.getOrNull(index)
    }

    private fun loadRide() {
        ride = getRideUseCase.getRide().value
    }

    private fun observeDestinations() {
        launch {
            runCatching {
                getEditedRideSettingsUseCase.execute().collectSafely { applyEditedRideSettings(it) }
            }
        }
    }

    private fun applyEditedRideSettings(editedRideSettings: EditedRideSettings) {
        // Settings that arrive before a ride is known are ignored.
        val ride = ride ?: return
        val hasChanged = hasDestinationChanged(editedRideSettings)
        if (shouldStartPriceRefresh(hasChanged)) {
            inRideOptionsPricePreviewRetryUseCase.startRefreshScheduler()
        }

        val addresses = getRideAddressesUseCase.execute(
            ride.copy(
                destinations = editedRideSettings.destinations,
                hasReturn = editedRideSettings.hasReturn.orFalse(),
                deliveryRequestDetails = ride.deliveryRequestDetails?.copy(
                    receivers = editedRideSettings.receivers.orEmpty()
                )
            )
        )

        applyState {
            copy(
                destinations = editedRideSettings.destinations,
                receivers = editedRideSettings.receivers,
                originDestinations = listOf(addresses.origin) + addresses.destinations,
                hasReturn = editedRideSettings.hasReturn,
                rideDestinationsHasChanges = hasChanged
            )
        }
        // Prices are fetched only while the edit differs from the ride; reverting to the original
        // leaves the last price in state.
        if (currentState.rideDestinationsHasChanges) refreshPricePreview()
    }

    private fun observeRide() {
        launch {
            runCatching {
                // Null emissions are skipped, so the last known ride is kept.
                getRideUseCase.getRide().filterNotNull().collectSafely {
                    ride = it
                }
            }
        }
    }

    private fun RideDestinationChange(): RideDestinationChange? = getEditedRideSettingsUseCase
        .execute().value.destinationChangeType?.let { lastChangedDestinationType ->
            lastChangedDestinationType.toRideDestinationChange()
        }

    /**
     * An empty destination list with a null hasReturn counts as no edit, even though it differs
     * from the ride.
     */
    private fun hasDestinationChanged(value: EditedRideSettings): Boolean =
        if (value.destinations.isEmpty() && value.hasReturn == null) false
        else ride?.destinations != value.destinations ||
                ride?.hasReturn != value.hasReturn ||
                ride?.deliveryRequestDetails?.receivers != value.receivers

    /**
     * True only when moving from unchanged to changed, so further edits do not restart a scheduler
     * that is already running.
     */
    private fun shouldStartPriceRefresh(hasChanged: Boolean): Boolean =
        !currentState.rideDestinationsHasChanges && hasChanged

    fun submitChanges() {
        launch {
            execute { submitRideChanges() }
                .onSuccess { applyState { copy(submissionState = Success(Unit)) } }
                .onFailure { error ->
                    applyState {
                        copy(
                            submissionState = Failure(
                                error,
                                errorParser.parse(error)
                            )
                        )
                    }
                }
        }
    }

    private suspend fun submitRideChanges() {
        val ride = ride ?: return
        applyState { markSubmissionLoading() }
        if (newChangeDestinationApiEnabled) {
            updateInRideOptionsUseCase.execute(
                ride.id, checkNotNull(RideDestinationChange())
            )
        } else {
            updateRideSetting.execute(
				ride = ride,
				places = currentState.destinations,
				loyalCustomerValidated = currentState.hasReturn ?: ride.hasReturn,
				cashDiscount = ride.waitingTime,
				deliveryContacts = currentState.receivers.orEmpty()
			)
        }
    }

    private fun State.markSubmissionLoading() =
        copy(submissionState = Loading)

    private fun State.markPricePreviewLoading() = copy(price = Loading)

    private fun observePreviewedPriceRefresh() {
        launch {
            execute {
                runCatching {
                    inRideOptionsPricePreviewRetryUseCase.refreshPreviewedPrice()
                        .onEach { refreshPricePreview() }.collect()
                }
            }
        }
    }

	private fun observePricePreviewUpdates() {
		val previewFlow =
			if (newChangeDestinationApiEnabled) destinationPricePreviewResult()
			else inRideOptionsPricePreviewUseCase.previewedPriceResult()
		launch {
			execute {
				previewFlow.map { result ->
					val previewedPrice = result.getOrNull()
					if (previewedPrice != null && ride != null) {
						applyState {
							copy(
								price = Success(previewedPrice.passengerShare),
								previewedPriceTTL = previewedPrice.ttlSeconds,
							)
						}
					} else applyState { copy(price = Loading, previewedPriceTTL = 15) }
				}.onEach {
					// Runs after every result and reschedules the next refresh using the TTL just
					// stored.
					inRideOptionsPricePreviewRetryUseCase.setSchedulerForRefresh(currentState.previewedPriceTTL)
				}.collect()
			}
		}
	}

	private fun refreshPricePreview() {
		val ride = ride ?: return
		applyState { markPricePreviewLoading() }
		if (newChangeDestinationApiEnabled) {
			// With no destination change type, nothing is requested and the price stays loading.
			RideDestinationChange()?.let {
				previewRequests.tryEmit(it)
			}
		} else {
			inRideOptionsPricePreviewUseCase.refreshPreviewPrice(
				rideId = ride.id,
				destinations = currentState.destinations,
				hasReturn = currentState.hasReturn ?: ride.hasReturn,
				waitingTime = ride.waitingTime,
			)
		}
	}

    fun destinationPricePreviewResult(): Flow<Result<InRideOptionsPricePreview>> =
        previewRequests.debounce(1000.toDuration(DurationUnit.MILLISECONDS))
			.mapLatest {
                runCatching {
                    // A missing ride throws here, and runCatching turns that into a failed result.
                    getInRideOptionsPricePreviewUseCase.execute(requireNotNull(ride).id, it)
                }.onFailure { if (it is CancellationException) throw it }
            }.onEach { result ->
                result.onFailure {
                    // Failures also go out as a one-shot error message, alongside the loading
                    // state set by the collector.
                    currentState.pricePreviewError.tryEmit(errorParser.parse(it))
                }
            }
}
