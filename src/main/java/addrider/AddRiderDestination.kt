/*
 * Registers a bottom-sheet destination for adding a rider and draws it from view-model state. The
 * screen passes text edits, contact picks and save clicks to the view model. It turns a registered
 * rider into a caller callback and an error into a toast, and sends dismissal straight to the
 * caller.
 */
package addrider

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavGraphBuilder
import app.ridepreview.util.PickContactContract
import app.ridepreview.util.extractContactPhoneNumber
import app.rfo.Route2
import compose.extension.state
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import org.koin.androidx.compose.koinViewModel
import taxi.tap30.passenger.domain.entity.Rider
import ui.snackbar.localToast as LocalToast

@OptIn(ExperimentalMaterialNavigationApi::class)
fun NavGraphBuilder.addRiderDestination(
    onRiderRegistered: (Rider) -> Unit,
    onDismissClick: () -> Unit,
) {
    bottomSheet(
        route = Route2.AddRiderBottomSheet.routName()
    ) {
        AddRiderDestinationScreen(
            onRiderRegistered = onRiderRegistered,
            onDismissClick = onDismissClick,
        )
    }
}

@Composable
fun AddRiderDestinationScreen(
    onRiderRegistered: (Rider) -> Unit,
    onDismissClick: () -> Unit,
) {
    val viewModel: AddRiderViewModel = koinViewModel()
    val state: AddRiderViewModel.AddRiderState = viewModel.state().value

    val riderRegistered = state.registeredRider
    val registrationError = state.registrationError
    val toast = LocalToast.current

    // Keyed on the rider, so the callback fires once per distinct non-null rider; recompositions
    // with the same rider do not repeat it, and a null rider does nothing.
    LaunchedEffect(key1 = riderRegistered) {
        if (riderRegistered != null) {
            onRiderRegistered(riderRegistered)
        }
    }
    // Keyed on the error value, so the toast shows once per distinct error, and onErrorConsumed
    // runs only after the toast has been requested.
    LaunchedEffect(key1 = registrationError) {
        if (registrationError != null) {
            toast.value.error(registrationError)
            viewModel.onErrorConsumed()
        }
    }

    val contentResolver = LocalContext.current.contentResolver
    val pickContactContract = PickContactContract()
    val pickContactLauncher = rememberLauncherForActivityResult(
        contract = pickContactContract
    ) { contactUri ->
        val phoneNumber = contactUri
            ?.let { it.extractContactPhoneNumber(contentResolver = contentResolver) }
        // A cancelled pick gives a null Uri and an unreadable contact gives a null number; either
        // way the view model is not called and the fields keep their values.
        if (phoneNumber != null) {
            viewModel.onContactSelected(phoneNumber)
        }
    }

    AddRiderBottomSheet(
        fullNameTextField = state.fullNameTextFieldData,
        phoneNumberTextField = state.phoneNumberTextFieldData,
        saveButtonState = state.saveButtonState,
        onSelectFromContactsClick = {
            pickContactLauncher.launch(Unit)
        },
        onFullNameChange = viewModel::onFullNameChange,
        onPhoneNumber = viewModel::onPhoneNumberChange,
        onSaveClick = viewModel::onSaveClick,
        onDismissClick = onDismissClick,
    )
}
