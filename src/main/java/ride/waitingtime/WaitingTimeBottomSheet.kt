/*
 * Shows a bottom sheet where the rider changes the ride's waiting time, sees a price preview and
 * saves the choice. It gets an InRideSettingsViewModel from Koin with the ride as a parameter,
 * reads its state and upload result, and turns them into the inputs and button state that
 * WaitingTimeContent needs. Errors from the price preview and failed uploads appear as error
 * toasts. A successful upload shows a success toast and then closes the sheet through onDismiss.
 */
package ride.waitingtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import components.stepper.StepperRange
import compose.extension.LaunchOnce
import compose.extension.state
import designsystem.button.ButtonState
import inride.pricepreview.InRideSettingsViewModel
import app.resource.Failure
import app.resource.Idle
import app.resource.Loading
import app.resource.Success
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import ride.waitingtime2.WaitingTimeContent
import ride.waitingtime2.WaitingTimeViewModel
import taxi.tap30.passenger.R
import taxi.tap30.passenger.domain.entity.Ride
import ui.snackbar.localToast as LocalToast

@Composable
internal fun WaitingTimeBottomSheet(
    ride: Ride,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier
) {
    val viewModel: InRideSettingsViewModel = koinViewModel(parameters = { parametersOf(ride) })
    initTrackerViewModel()
    val state by viewModel.state()

    val uploadingData by viewModel.uploadingData.observeAsState()

    val toast = LocalToast.current

    // Each message emitted by pricePreviewError is shown as an error toast.
    LaunchOnce {
        viewModel.currentState.pricePreviewError.collect {
            toast.value.error(it)
        }
    }

    val placesResult = uploadingData
    // The string is read here because stringResource is composable and cannot be called inside the
    // effect below.
    val successMessage = stringResource(R.string.in_ride_price_options_success)
    // Keyed on the upload result, so the effect runs again each time the result changes. Failure
    // and Success each react once, and Loading, Idle and null do nothing.
    LaunchedEffect(placesResult) {
        when (val result = uploadingData) {
            is Failure -> {
                // A missing title becomes an empty string. The error is then marked consumed in
                // the view model.
                toast.value.error(result.title.orEmpty())
                viewModel.onErrorConsumed()
            }

            Loading -> Unit

            Idle -> Unit

            is Success -> {
                toast.value.success(successMessage)
                onDismiss()
            }

            null -> Unit
        }
    }

    // The first matching case wins. An upload in progress shows Loading even when the waiting time
    // is unchanged. Saving is enabled only when no preview is loading and the waiting time differs
    // from the initial value.
    val buttonState = when {
        uploadingData is Loading -> ButtonState.Loading

        state.previewedPrice is Loading -> ButtonState.Disabled

        state.waitingTime == state.initialWaitingTime -> ButtonState.Disabled

        else -> ButtonState.Enabled
    }

    WaitingTimeContent(
        waitingTime = state.waitingTime,
        waitingTimeRange = remember(
            state.waitingTimeRangeStart,
            state.waitingTimeRangeEnd
        ) {
            StepperRange(
                state.waitingTimeRangeStart,
                state.waitingTimeRangeEnd
            )
        },
        stepSize = state.waitingTimeStepInterval,
        previewPrice = state.previewedPrice,
        priceCurrency = stringResource(R.string.toman),
        buttonState = buttonState,
        onWaitingTimeChange = { viewModel.updateWaitingTime(it) },
        onSaveClick = { viewModel.userConfirmed() },
        onDismissClick = onDismiss,
        modifier = modifier
    )
}

/**
 * Returns the WaitingTimeViewModel that Koin provides, without parameters.
 */
@Composable
fun initTrackerViewModel() : WaitingTimeViewModel {
    return koinViewModel()
}
