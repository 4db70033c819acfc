/*
 * Drives a screen for picking several ride services to search at once: it loads the offered
 * services, marks those already in the current batch, and submits the chosen service keys as a
 * batch request. State holds three Resource values for the UI, and confirmButtonState is derived
 * from batchRequest. Loading starts from init and runs on the IO dispatcher, suspending until the
 * ride flow supplies a batch id. Confirming needs a current ride with a batch id and a non-empty
 * selection; a successful submission shows an in-app text alert and clears the conversion offer
 * before batchRequest is updated.
 */
package app.multiservice.selection

import alert.InAppAlert
import analytics4.AnalyticsEventLogger
import androidx.lifecycle.viewModelScope
import designsystem.button.ButtonState
import app.dispatch.CoroutineDispatcherProvider
import findingdriver.ui.model.MultipleServiceSelectionUiModel
import findingdriver.ui.model.toMultipleServiceSelectionUiModel
import inappalert.SetInAppAlertUseCase
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.extensions.executeLoadable
import app.conversionoffer.usecases.UpdateStateUseCase
import multirequest.MultiRequestBatchCreateUseCase as CreateBatchRideRequestUseCase
import multirequest.MultiRequestServicesFetchUseCase as FetchMultipleRequestOptionsUseCase
import multirequest.GetMultiRequestBatch as GetMultipleRequestBatchFlowUseCase
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Resource
import app.resource.Success
import app.ride.state2.RidePreviewConfigHolder
import ride.mapping2.GetRideUseCase
import ride.mapping2.currentRide
import taxi.tap30.passenger.domain.entity.multirequest.MultiRequestBatchRequest
import app.architecture.StatefulFlowViewModel

class MultipleRequestSelectionViewModel(
    private val fetchMultipleRequestOptionsUseCase: FetchMultipleRequestOptionsUseCase,
    private val createBatchRideRequestUseCase: CreateBatchRideRequestUseCase,
    private val getMultipleRequestBatchFlowUseCase: GetMultipleRequestBatchFlowUseCase,
    private val setConversionOfferUseCase: UpdateStateUseCase,
    private val logUserEventLogger: AnalyticsEventLogger,
    private val setInAppAlertUseCase: SetInAppAlertUseCase,
    private val ridePreviewConfigDataStore: RidePreviewConfigHolder,
    private val getRideUseCase: GetRideUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulFlowViewModel<MultipleRequestSelectionViewModel.State>(
    MultipleRequestSelectionViewModel.State(),
    coroutineDispatcherProvider
) {

    data class State(
        val multipleServiceUiModel: Resource<MultipleServiceSelectionUiModel> = Idle,
        val priceState: Resource<Unit> = Idle,
        val batchRequest: Resource<Unit> = Idle,
    ) {

        /**
         * Evaluated once per State instance, so every copy() recomputes it; only a batchRequest
         * equal to Loading gives a loading button, while Idle, Failure and Success all give
         * Enabled.
         */
        val confirmButtonState = if (batchRequest == Loading) {
            ButtonState.Loading
        } else {
            ButtonState.Enabled
        }
    }

    /**
     * Can be called again after a Failure; each call first resets multipleServiceUiModel to
     * Loading.
     */
    fun loadServiceOptions() {
        applyState {
            copy(multipleServiceUiModel = Loading)
        }
        viewModelScope.launch(ioDispatcher()) {
            runCatching {
                // Despite its name, this holds the batch id: null ids are skipped and the call
                // suspends until the first non-null one arrives.
                val ride = getRideUseCase.getRide().map { it?.batchId }.filterNotNull().first()
                val serviceOptions = fetchMultipleRequestOptionsUseCase.execute(ride)
                val multiServiceBatch = getMultipleRequestBatchFlowUseCase.execute().first()
                // A null batch or null service list yields an empty selection, so no option starts
                // selected.
                val selectedServices = multiServiceBatch?.services?.map { it.serviceKey }.orEmpty()
                // Without a config or its service categories this is handled as a failure below.
                val serviceCategories = ridePreviewConfigDataStore.getConfig()
                    ?.serviceCategories ?: error("Service categories are unavailable")
                val previewData = serviceOptions.toMultipleServiceSelectionUiModel(
                    selectedServices,
                    serviceCategories,
                )

                // priceState is only ever set here, and only together with a successful preview.
                applyState {
                    copy(
                        multipleServiceUiModel = Success(previewData),
                        priceState = Success(Unit),
                    )
                }
            }.onFailure {
                // Failures are printed and multipleServiceUiModel becomes a Failure.
                it.printStackTrace()
                applyState {
                    copy(multipleServiceUiModel = Failure(it))
                }
            }
        }
    }

    fun onConfirmClick(services: List<String>) {
        logUserEventLogger.execute(
            "cab_finding_multiple_request_options_confirm",
            mapOf("serviceKeys" to services)
        )
        // The analytics event above is logged even when one of these early returns then sends
        // nothing.
        val ride = getRideUseCase.currentRide()
        val batchId = ride?.batchId ?: return

        if (services.isEmpty()) return
        executeLoadable(
            currentState.batchRequest,
            {
                createBatchRideRequestUseCase.execute(
                    MultiRequestBatchRequest(batchId, services, 0)
                )
            },
            { resource: Resource<Unit> ->
                if (resource is Success) {
                    // The alert and conversion-offer update run before batchRequest is set; if
                    // either throws, the error is only printed and batchRequest keeps its previous
                    // value.
                    viewModelScope.launch(ioDispatcher()) {
                        runCatching {
                            setInAppAlertUseCase.setInAppAlert(InAppAlert.Text("جستجو همزمان فعال شد."))
                            setConversionOfferUseCase.execute(null)
                            applyState {
                                copy(batchRequest = resource)
                            }
                        }.onFailure {
                            it.printStackTrace()
                        }
                    }
                } else {
                    // Non-success resources from executeLoadable are stored directly in
                    // batchRequest, so a Loading value here switches confirmButtonState to
                    // Loading.
                    applyState {
                        copy(batchRequest = resource)
                    }
                }
            }
        )
    }

    fun onDismissClick() {
        logUserEventLogger.execute("cab_finding_multiple_request_options_dismiss")
    }

    /**
     * Runs at construction, so options begin loading as soon as the view model is created.
     */
    init {
        loadServiceOptions()
    }
}
