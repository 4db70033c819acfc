/*
 * Shows a bottom sheet dialog whose Compose content edits the name, phone, address, unit and floor
 * of either the sender or one receiver, picked by the bottomSheetType navigation argument. Each
 * edit goes to PeykSenderViewModel or PeykReceiversViewModel, and the sheet reads back that view
 * model's state to fill the form. PeykRequestFlowViewModel is told when the sheet closes. A system
 * contact picker can fill the phone field: launchContactPicker starts it, and onActivityResult
 * reads the chosen number. The favorite button sends the user to the add-favorite dialog.
 */
package taxi.tap30.passenger.ridepreview.request.ui.origin

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.composable.PeykInfoBottomSheetArgs
import peykinfo.PeykInfo
import app.ridepreview.peyksender.PeykReceiversViewModel
import app.ridepreview.peyksender.PeykRequestFlowViewModel
import app.ridepreview.peyksender.PeykSenderViewModel
import app.role.ConnectionRole
import theme.PassengerOldTheme

import compose.extension.state

import org.koin.androidx.viewmodel.ext.android.viewModel

import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.PeykBottomSheetType

/**
 * Every when over bottomSheetType handles exactly Sender and Receiver. A new case needs a branch
 * in onCreateView, onDestroy, navigateToAddFavorite and onActivityResult.
 */
@Deprecated(message = "Deprecated.(Delivery flow clean-up backlog)")
internal class PeykInfoBottomSheet : BaseBottomSheetDialogFragment(0) {

    /**
     * bottomSheetType chooses the flow, and index picks which receiver a Receiver sheet submits
     * and dismisses. The Sender branches never read index.
     */
    val args: PeykInfoBottomSheetArgs by navArgs()

    /**
     * Koin resolves these lazily on first access. A sheet only ever touches the view model that
     * matches its bottomSheetType, plus infoViewModel, which handles close and destroy.
     */
    val receiverViewModel by viewModel<PeykReceiversViewModel>()
    val senderViewModel by viewModel<PeykSenderViewModel>()
    val infoViewModel by viewModel<PeykRequestFlowViewModel>()
    /**
     * Assigned in onCreateView before setContent and read only inside the composables. Reading it
     * before onCreateView would throw UninitializedPropertyAccessException.
     */
    lateinit var role: ConnectionRole

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Read once so the submit and close callbacks below all act on the same receiver position.
        val index = args.index

        // Used as an expression, so the ComposeView built by the matching branch becomes the
        // dialog's view.
        return when (args.bottomSheetType) {
            is PeykBottomSheetType.Sender -> {
                // Set before the composable is built so PeykInfo receives the matching
                // role.
                role = ConnectionRole.Sender
                // The view is built in code rather than inflated, and the form lives entirely in
                // the PeykInfo composable.
                ComposeView(requireContext()).apply {
                    setContent {
                        PassengerOldTheme {
                            // Sender flow of the PeykInfo sheet
                            val state = senderViewModel.state().value
                            PeykInfo(
                                role = role,
                                name = state.name,
                                onNameUpdated = { senderViewModel.nameUpdated(it) },
                                phoneNumber = state.phoneNumber,
                                onPhoneNumberUpdated = { senderViewModel.phoneNumberUpdated(it) },
                                address = state.place,
                                onAddressUpdated = { senderViewModel.addressUpdated(it) },
                                houseUnit = state.houseUnit,
                                onHouseUnitUpdated = { senderViewModel.houseUnitUpdated(it) },
                                floor = state.houseNumber,
                                onFloorUpdated = { senderViewModel.houseNumberUpdated(it) },
                                addFavoriteState = state.addFavoriteState,
                                onDoneClicked = {
                                    val submitted = senderViewModel.requestSubmit()
                                    if (submitted) {
                                        // The sheet closes only when requestSubmit returns true.
                                        // On false it stays open and keeps the current input.
                                        this@PeykInfoBottomSheet.dismiss()
                                    }
                                },
                                onFavoriteClicked = {
                                    val hasNoError = senderViewModel.attemptToAddFavorite()
                                    if (hasNoError) navigateToAddFavorite()
                                },
                                showAddToFavoriteButton = senderViewModel.currentState.showAddToFavoriteButton,
                                onFavoriteErrorShown = { senderViewModel.addFavoriteErrorShown() },
                                onContactPickerRequested = {
                                    launchContactPicker()
                                },
                                onClose = {
                                    infoViewModel.dismissSenderInfo()
                                    senderViewModel.clearFavoriteCache()
                                    this@PeykInfoBottomSheet.dismiss()
                                },
                                modifier = Modifier
                            )
                        }
                    }
                }
            }
            is PeykBottomSheetType.Receiver -> {
                // As in the Sender branch, role must be set before setContent so PeykInfo gets
                // Receiver.
                role = ConnectionRole.Receiver
                ComposeView(requireContext()).apply {
                    setContent {
                        PassengerOldTheme {
                            // Receiver flow of the PeykInfo sheet
                            val state: PeykReceiversViewModel.ReceiversState = receiverViewModel.state().value
                            PeykInfo(
                                role = role,
                                name = state.name,
                                onNameUpdated = { receiverViewModel.nameUpdated(it) },
                                phoneNumber = state.phoneNumber,
                                onPhoneNumberUpdated = { receiverViewModel.phoneNumberUpdated(it) },
                                address = state.place,
                                onAddressUpdated = { receiverViewModel.addressUpdated(it) },
                                houseUnit = state.houseUnit,
                                onHouseUnitUpdated = { receiverViewModel.houseUnitUpdated(it) },
                                floor = state.houseNumber,
                                onFloorUpdated = { receiverViewModel.houseNumberUpdated(it) },
                                addFavoriteState = state.addFavoriteState,
                                onDoneClicked = {
                                    val submitted = receiverViewModel.requestSubmit(index)
                                    if (submitted) {
                                        // requestSubmit gets the receiver index, so the values are
                                        // submitted for that receiver position; a false result
                                        // keeps the sheet open.
                                        this@PeykInfoBottomSheet.dismiss()
                                    }
                                },
                                onFavoriteClicked = {
                                    val hasNoError = receiverViewModel.attemptToAddFavorite()
                                    if (hasNoError) navigateToAddFavorite()
                                },
                                onFavoriteErrorShown = { receiverViewModel.addFavoriteErrorShown() },
                                showAddToFavoriteButton = receiverViewModel.currentState.showAddToFavoriteButton,
                                onContactPickerRequested = {
                                    launchContactPicker()
                                },
                                onClose = {
                                    receiverViewModel.clearFavoriteCache()
                                    infoViewModel.dismissReceiverInfo(index)
                                    this@PeykInfoBottomSheet.dismiss()
                                },
                                modifier = Modifier
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on every destroy, including after onClose. On that path the favorite cache is cleared
     * and the flow view model is told to dismiss a second time.
     */
    override fun onDestroy() {
        super.onDestroy()
        when (args.bottomSheetType) {
            is PeykBottomSheetType.Sender -> {
                senderViewModel.clearFavoriteCache()
                infoViewModel.dismissSenderInfo()
            }
            is PeykBottomSheetType.Receiver -> {
                receiverViewModel.clearFavoriteCache()
                // args.index is used here instead of the captured local, but both come from the
                // same navigation arguments.
                infoViewModel.dismissReceiverInfo(args.index)
            }
        }
    }

    /**
     * Passes the sheet type on, plus the matching view model's current title data, falling back to
     * an empty string when that data is null. attemptToAddFavorite must have returned true before
     * this is called.
     */
    fun navigateToAddFavorite() {
        when (args.bottomSheetType) {
            is PeykBottomSheetType.Sender -> findNavController().navigate(
                RidePreviewRequestDirections.actionPeykAddFavoriteDialog(
                    args.bottomSheetType,
                    senderViewModel.currentState.title.data
                        ?: ""
                )
            )
            is PeykBottomSheetType.Receiver -> findNavController().navigate(
                RidePreviewRequestDirections.actionPeykAddFavoriteDialog(
                    args.bottomSheetType,
                    receiverViewModel.currentState.title.data
                        ?: ""
                )
            )
        }
    }

    /**
     * Setting type to the phone content type asks the picker for a phone data row.
     * onActivityResult then queries that row's URI for the NUMBER column.
     */
    fun launchContactPicker() {
        val contactPickerIntent = Intent(
            Intent.ACTION_PICK, Uri.parse("content://contacts")
        ).apply {
            type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        }
        // The result comes back through onActivityResult, tagged with REQUEST_CODE_PICK_CONTACTS.
        startActivityForResult(contactPickerIntent, REQUEST_CODE_PICK_CONTACTS)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes, cancelled picks and missing intents are ignored.
        if (requestCode == REQUEST_CODE_PICK_CONTACTS && resultCode == Activity.RESULT_OK && data != null) {
            // Without a row URI there is nothing to query, so the method returns and nothing is
            // updated.
            val contactUri: Uri = data.data ?: return
            val projection: Array<String> = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)
            // The query returns null when the fragment has no activity or the resolver yields no
            // cursor; the null check below covers both.
            val cursor: Cursor? = activity?.contentResolver?.query(
                contactUri, projection, null, null, null
            )
            cursor?.moveToFirst()
            // A null cursor ends the method here.
            val numberIndex: Int =
                cursor?.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER) ?: return
            // A null number leaves the phone field unchanged.
            val number: String? = cursor.getString(numberIndex)
            cursor.close()
            if (number != null) {

                // The picked number goes through the same phoneNumberUpdated call as typed input,
                // so the form shows it like an edit.
                when (args.bottomSheetType) {
                    is PeykBottomSheetType.Sender -> {
                        senderViewModel.phoneNumberUpdated(phoneNumber = number)
                    }
                    is PeykBottomSheetType.Receiver -> {
                        receiverViewModel.phoneNumberUpdated(phoneNumber = number)
                    }
                }
            }
        }
    }

    companion object {
        /**
         * Matched in onActivityResult to recognise the contact-picker result.
         */
        const val REQUEST_CODE_PICK_CONTACTS: Int = 2070
    }
}
