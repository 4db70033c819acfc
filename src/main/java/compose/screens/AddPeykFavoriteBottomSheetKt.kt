/*
 * Connects a Compose bottom-sheet form to AddPeykFavoriteViewModel. The form shows that view
 * model's state, and each field edit goes to the matching update method. A contact picker started
 * from the form returns a phone URI. The number behind that URI is read, normalized and passed to
 * the same phone update method that typed input uses. Submitting calls the host callback only
 * after validation passes, and clearing errors resets both view models.
 */
package compose.screens

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.favorite.addfavorite.AddFavoriteViewModel
import app.text2.removeSpace
import compose.extension.state

@Composable
fun AddPeykFavoriteBottomSheet(
    context: Context,
    addFavoriteViewModel: AddFavoriteViewModel,
    addPeykFavoriteValidationViewModel: AddPeykFavoriteViewModel,
    onPeykFormSubmitted: () -> Unit,
    onDismiss: () -> Unit
) {
    // The system back press goes through the same dismiss callback as the form's own dismiss.
    BackHandler { onDismiss() }
    // The launcher is registered during composition, so it survives recomposition. Its result
    // callback fills the phone field from the picked contact.
    val contactPickerLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result -> onContactPicked(context, addPeykFavoriteValidationViewModel, result) }

    // Reading state through the delegate recomposes the form with the current field values
    // whenever the view model's state changes.
    val state by addPeykFavoriteValidationViewModel.state()
    AddPeykFavorite(
        fullName = state.fullName,
        phoneNumber = state.phoneNumber,
        place = state.place,
        houseNumber = state.houseNumber,
        houseUnit = state.houseUnit,
        onFullNameChanged = { updateFullName(addPeykFavoriteValidationViewModel, it) },
        onPhoneNumberChanged = { updatePhoneNumber(addPeykFavoriteValidationViewModel, it) },
        onAddressChanged = { updateAddress(addPeykFavoriteValidationViewModel, it) },
        onHouseNumberChanged = { updateHouseNumber(addPeykFavoriteValidationViewModel, it) },
        onHouseUnitChanged = { updateHouseUnit(addPeykFavoriteValidationViewModel, it) },
        onContactClicked = { launchContactPicker(contactPickerLauncher) },
        onAddFavoriteClick = { submitPeykFavorite(addPeykFavoriteValidationViewModel, onPeykFormSubmitted) },
        onClearErrors = { clearAllErrors(addFavoriteViewModel, addPeykFavoriteValidationViewModel) },
        onDismiss = onDismiss,
        modifier = Modifier.wrapContentSize(Alignment.BottomCenter)
    )
}

private fun updateFullName(
    addPeykFavoriteValidationViewModel: AddPeykFavoriteViewModel,
    it: String
) = addPeykFavoriteValidationViewModel.fullNameUpdated(it)

private fun updatePhoneNumber(
    addPeykFavoriteValidationViewModel: AddPeykFavoriteViewModel,
    it: String
) = addPeykFavoriteValidationViewModel.phoneNumberUpdated(it)

private fun updateAddress(
    addPeykFavoriteValidationViewModel: AddPeykFavoriteViewModel,
    it: String
) = addPeykFavoriteValidationViewModel.addressUpdated(it)

private fun updateHouseNumber(
    addPeykFavoriteValidationViewModel: AddPeykFavoriteViewModel,
    it: String
) = addPeykFavoriteValidationViewModel.houseNumberUpdated(it)

private fun updateHouseUnit(
    addPeykFavoriteValidationViewModel: AddPeykFavoriteViewModel,
    it: String
) = addPeykFavoriteValidationViewModel.houseUnitUpdated(it)

private fun launchContactPicker(contactPickerLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>) {
    // Picking from the phone data URI yields a URI for one phone row, which readContactPhone then
    // queries for its number.
    val pickContactIntent = Intent(
        Intent.ACTION_PICK,
        ContactsContract.CommonDataKinds.Phone.CONTENT_URI
    )
    contactPickerLauncher.launch(pickContactIntent)
}

private fun submitPeykFavorite(
    addPeykFavoriteValidationViewModel: AddPeykFavoriteViewModel,
    onPeykFormSubmitted: () -> Unit
) {
    // The title error is cleared and the host notified only when validation returns true. A failed
    // validation leaves the sheet open and does not call the host.
    if (addPeykFavoriteValidationViewModel.attemptPeykFavoriteFormValidation()) {
        addPeykFavoriteValidationViewModel.clearTitleError()
        onPeykFormSubmitted()
    }
}

private fun clearAllErrors(
    addFavoriteViewModel: AddFavoriteViewModel,
    addPeykFavoriteValidationViewModel: AddPeykFavoriteViewModel
) {
    // Both view models are cleared together, so errors from the shared favorite flow and from the
    // courier fields disappear at once.
    addFavoriteViewModel.clearErrors()
    addPeykFavoriteValidationViewModel.clearErrors()
}

private fun onContactPicked(
    context: Context,
    addPeykFavoriteValidationViewModel: AddPeykFavoriteViewModel,
    it: ActivityResult
) {
    // A cancelled picker or a result without a data URI leaves the phone field unchanged.
    if (it.resultCode == Activity.RESULT_OK) {
        it.data?.data?.let { uri ->
            readContactPhone(context, uri) { phone ->
                addPeykFavoriteValidationViewModel.phoneNumberUpdated(phone)
            }
        }
    }
}

private fun readContactPhone(
    context: Context,
    uri: Uri?,
    onResult: (String) -> Unit
) {
    // A null URI returns before any query, so onResult is not called.
    if (uri == null) return

    val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)

    // The use block closes the cursor even if reading throws. A null cursor or an empty result
    // means onResult is never called.
    context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            val index = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            val raw = cursor.getString(index)

            // Converts the international prefix to the local form
            val normalized = raw.replace("+98", "0").removeSpace().filterNot { it in "-()" }

            // The replace call rewrites every occurrence of +98, not only a leading one. For an
            // input with no spaces such as +98(912)345-6789, replace gives 0(912)345-6789, and the
            // filter then drops the dashes and parentheses, giving 09123456789.
            onResult(normalized)
        }
    }
}
