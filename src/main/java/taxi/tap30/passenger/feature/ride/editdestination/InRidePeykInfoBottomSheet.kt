package taxi.tap30.passenger.feature.ride.editdestination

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

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import peykinfo.InRidePeykInfoArgs
import ui.editdestination.InRidePeykInfo

import compose.extension.state

import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment

import taxi.tap30.passenger.InRidePeykInfoRequest
import taxi.tap30.passenger.InRidePeykInfoResponse

import app.ui.theme.PassengerOldTheme

class InRidePeykInfoBottomSheet : BaseBottomSheetDialogFragment(0) {

    /**
     * Both delegates are lazy, so the navigation args are read only when the presenter is first
     * used.
     */
    val presenter by viewModel<InRidePeykInfoPresenter> {
        parametersOf(
            args.place,
            args.deliveryContact
        )
    }
    val args by navArgs<InRidePeykInfoArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setContent {
                PassengerOldTheme {
                    val data = presenter.state().value
                    InRidePeykInfo(
                        data.name,
                        presenter::nameUpdated,
                        data.phoneNumber,
                        presenter::phoneNumberUpdated,
                        data.place,
                        presenter::addressUpdated,
                        data.houseUnit,
                        presenter::houseUnitUpdated,
                        data.houseNumber,
                        presenter::houseNumberUpdated,
                        {
                            // The submit callback closes the sheet and sends the result only when
                            // requestSubmit() returns true and a valid contact exists; otherwise
                            // the sheet stays open.
                            val contact = presenter.validDeliveryContact
                            if (presenter.requestSubmit() && contact != null) {
                                dismiss()
                                setResult(InRidePeykInfoRequest, InRidePeykInfoResponse(contact))
                            }
                        },
                        ::openContactPicker,
                        ::dismiss,
                        Modifier
                    )
                }
            }
        }

    fun openContactPicker() {
        startActivityForResult(
            Intent(Intent.ACTION_PICK, Uri.parse("content://contacts")).apply {
                // Setting the phone content type makes the picker offer phone entries, so the
                // returned URI can be queried for the NUMBER column below.
                type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
            },
            PICK_CONTACT
        )
    }

    companion object {
        const val isDestination = "isDestination"
        private const val PICK_CONTACT = 2070
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes, and a cancelled pick, leave the phone number unchanged.
        if (requestCode == PICK_CONTACT && resultCode == Activity.RESULT_OK) {
            // A missing result URI or a null cursor also leaves the phone number unchanged.
            data?.data?.let { contactData ->
                activity?.contentResolver?.query(contactData, arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER), null, null, null)
                    ?.run {
                        moveToFirst()
                        // The cursor is closed once the number is read, before the number reaches
                        // the presenter.
                        getString(getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            .also { close() }
                    }
                    ?.run(presenter::phoneNumberUpdated)
            }
        }
    }
}
