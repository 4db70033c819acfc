package taxi.tap30.passenger.ui.editdestination

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import app.ui.theme.PassengerOldTheme
import compose.extension.state
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ui.editdestination.InRidePeykInfoArgs
import ui.editdestination.InRidePeykInfo
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.InRidePeykInfoRequest
import taxi.tap30.passenger.InRidePeykInfoResponse

@Deprecated("Deprecated.(Delivery flow clean-up backlog)")
class InRidePeykInfoBottomSheet : BaseBottomSheetDialogFragment(0) {
    val navArgs: InRidePeykInfoArgs by navArgs()

    /**
     * The place and delivery contact from the navigation arguments are passed into the view model
     * when it is created, on first access.
     */
    val viewModel: EditDestinationViewModel by viewModel {
        parametersOf(navArgs.place, navArgs.deliveryContact)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerOldTheme {
                    val state = viewModel.state().value

                    InRidePeykInfo(
                        fullName = state.name,
                        onFullNameChanged = ::nameUpdated,
                        phoneNumber = state.phoneNumber,
                        onPhoneNumberChanged = ::phoneNumberUpdated,
                        address = state.place,
                        onAddressChanged = ::addressUpdated,
                        houseUnit = state.houseUnit,
                        onHouseUnitChanged = ::onHouseUnitChanged,
                        houseNumber = state.houseNumber,
                        onHouseNumberChanged = ::houseNumberUpdated,
                        onSubmitClicked = ::onSubmit,
                        onContactPick = ::launchContactPicker,
                        onClose = ::dismiss,
                        modifier = Modifier
                    )
                }
            }
        }
    }

    companion object {
        const val isDestination = "isDestination"
    }

    private fun nameUpdated(text: String) {
        viewModel.nameUpdated(text)
    }

    private fun phoneNumberUpdated(text: String) {
        viewModel.phoneNumberUpdated(text)
    }

    private fun addressUpdated(text: String) {
        viewModel.addressUpdated(text)
    }

    private fun onHouseUnitChanged(text: String) {
        viewModel.houseUnitUpdated(text)
    }

    private fun houseNumberUpdated(text: String) {
        viewModel.houseNumberUpdated(text)
    }

    private fun onSubmit() {
        // The contact is read before requestSubmit runs, so the result carries the contact as it
        // stood when submit was pressed.
        val submittedContact = viewModel.getValidDeliveryContact()

        // If requestSubmit returns false or there is no valid contact, the sheet stays open and no
        // result is set.
        if (viewModel.requestSubmit() && submittedContact != null) {
            dismiss()

            setResult(
                InRidePeykInfoRequest,
                InRidePeykInfoResponse(deliveryContact = submittedContact)
            )
        }
    }

    private fun launchContactPicker() {
        val uri = Uri.parse("content://contacts")
        val pick = Intent(Intent.ACTION_PICK, uri)
        // This type limits the picker to phone-number rows, so the returned URI points at a row
        // with the NUMBER column read below.
        pick.type = "vnd.android.cursor.dir/phone_v2"

        // This request code must match the one checked in onActivityResult.
        startActivityForResult(pick, 2070)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 2070 is the request code used by launchContactPicker
        if (requestCode == 2070 && resultCode == Activity.RESULT_OK && data != null) {
            val uri: Uri? = data.data
            if (uri != null) {
                val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)
                // The cursor is null when the fragment is detached or the query returns nothing,
                // which is why every later call on it is null-safe.
                val cursor = activity?.contentResolver?.query(uri, projection, null, null, null)
                cursor?.moveToFirst()

                val column =
                    cursor?.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                val phoneNumber = cursor?.getString(column!!)
                cursor?.close()

                // A cancelled pick or an empty row leaves the current phone number untouched.
                if (phoneNumber != null) {
                    viewModel.phoneNumberUpdated(phoneNumber)
                }
            }
        }
    }
}
