/*
 * Supplies the composable content for the bottom sheet that adds an auto-share safety number,
 * joining a Koin-resolved view model, a contact picker and a navigation result. The lambda builds
 * AddSafetyNumberViewModel from the route's phone number and name, observes its state, and feeds
 * the state values and callbacks into AddSafetyNumberBottomSheet. A picked contact goes back
 * through onContactPicked into the view model, and pressing add copies the current name and phone
 * into a "contact" result before popping the sheet.
 */
package safety.settings2

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import android.content.ContentResolver
import android.net.Uri
import app.compose.pair.RouteStack
import app.safety.nav.AutoShareAddNumberRoute
import app.navigation16.NavigationHost
import app.view.util.isNotNull
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel
import navigation.LocalNavController
import navigation.comPilotNavController
import compose.extension.state
import contacts.extractContactInfo
import contacts.PickContactContract
import org.koin.compose.currentKoinScope
import org.koin.core.parameter.parametersOf
import addnumber.AddSafetyNumberViewModel
import addnumber.AddSafetyNumberBottomSheet
import app.sheet.SheetResultBuilder

object SafetySettingsComposables {
/**
 * The view model is resolved against the current ViewModelStoreOwner, and checkNotNull throws
 * IllegalStateException when no owner is provided, so this lambda must run under one.
 */
val bottomSheetLambda: @Composable ColumnScope.(RouteStack<AutoShareAddNumberRoute>) -> Unit =
    { rs: RouteStack<AutoShareAddNumberRoute> ->
        val navController = LocalNavController.comPilotNavController
        val params = { SafetySettingsBottomSheet.parametersFromArgs(rs) }
        val viewModelStoreOwner =
            checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
        val vm = resolveViewModel(
            AddSafetyNumberViewModel::class,
            viewModelStoreOwner.viewModelStore,
            null,
            defaultExtras(viewModelStoreOwner),
            null,
            currentKoinScope(),
            params
        )
        val uiState = vm.state()

        val contentResolver = LocalContext.current.contentResolver

        val picker = rememberLauncherForActivityResult(
            contract = PickContactContract(),
        ) { contactUri ->
            SafetySettingsBottomSheet.onContactPicked(
                contentResolver = contentResolver,
                viewModel = vm,
                contactUri = contactUri,
            )
        }

        AddSafetyNumberBottomSheet(
            phoneNumber = SafetySettingsBottomSheet.currentContactInfo(uiState).phone,
            name = SafetySettingsBottomSheet.currentContactInfo(uiState).name,
            enabled = SafetySettingsBottomSheet.currentContactInfo(uiState).isOk,
            onPhoneNumberChange = vm::phoneChanged,
            onNameChange = vm::nameChanged,
            onDismissClick = navController::safePopBackStack,
            onContactClick = { SafetySettingsBottomSheet.launchContactPicker(picker) },
            onAddClick = {
                SafetySettingsBottomSheet.setContactResultAndPop(
                    navController,
                    uiState
                )
            },
            modifier = Modifier.imePadding(),
        )
    }

    object SafetySettingsBottomSheet {
        /**
         * Passes the phone number first and the name second, so the view model's parameters must
         * be declared in that order.
         */
        fun parametersFromArgs(navHost: RouteStack<AutoShareAddNumberRoute>) =
            parametersOf(navHost.argument.phoneNumber, navHost.argument.name)

        /**
         * The "contact" result is written on the controller before safePopBackStack runs, so it is
         * already set when the sheet leaves the back stack.
         */
        fun setContactResultAndPop(
            navController: NavigationHost,
            uiState: State<AddSafetyNumberViewModel.State>
        ) {
            navController.setResult("contact") {
                setContactResult(uiState = uiState, sheetResultBuilder = it)
            }
                .safePopBackStack()
        }

        /**
         * The "name" and "phone" keys must match what the receiver of the "contact" result reads,
         * and both values are taken from the state at click time.
         */
        fun setContactResult(
            uiState: State<AddSafetyNumberViewModel.State>,
            sheetResultBuilder: SheetResultBuilder
        ) {
            sheetResultBuilder.setString("name", currentContactInfo(uiState).name)
            sheetResultBuilder.setString("phone", currentContactInfo(uiState).phone)
        }

        /**
         * Each call reads State.value, so callers always get the latest state, and reading it
         * during composition makes the sheet recompose when the state changes.
         */
        fun currentContactInfo(uiState: State<AddSafetyNumberViewModel.State>) = uiState.value

        /**
         * A null Uri, such as a cancelled pick, does nothing, and a null from extractContactInfo
         * also ends early through return@let. The contact reaches the view model only when the
         * name is not null, while the phone is passed on as it is.
         */
        fun onContactPicked(
            contentResolver: ContentResolver,
            viewModel: AddSafetyNumberViewModel,
            contactUri: Uri?,
        ) {
            contactUri?.let { uri ->
                val (phone, name) = uri.extractContactInfo(
                    contentResolver = contentResolver,
                ) ?: return@let

                if (name.isNotNull()) {
                    viewModel.onContactSelected(
                        name = name,
                        phoneNumber = phone,
                    )
                }
            }
        }

        /**
         * The contract's input type is Unit, and the picked Uri comes back through the callback
         * registered with rememberLauncherForActivityResult.
         */
        fun launchContactPicker(picker: ManagedActivityResultLauncher<Unit, Uri?>) {
            picker.launch(Unit)
        }
    }
}
