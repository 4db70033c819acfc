/*
 * Lets the passenger fill in the sender or the receiver details of a Peyk request, using the
 * navigation argument's bottomSheetType to pick which view model backs the Compose PeykInfo form.
 * The form draws every field from that view model's state and sends each edit back to it as a
 * lambda call, so the fragment holds no form data itself. A contact picker started with request
 * code 2070 sends the chosen phone number into the same view model through onActivityResult.
 * Closing, submitting or adding a favorite is first checked by the view model, and onDestroy
 * repeats the close cleanup for whichever role was shown.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.origin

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
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import args.PeykInfoArgs
import component.PeykInfo
import model.PeykRole
import org.koin.androidx.viewmodel.ext.android.viewModel
import peyk.PeykReceiverViewModel
import peyk.PeykRequestViewModel
import app.ridepreview.peyksender.PeykSenderViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.PeykBottomSheetType
import app.theme2.PassengerTheme
import compose.extension.state

class PeykInfoBottomSheet : BaseBottomSheetDialogFragment(0) {

    /**
     * bottomSheetType picks the role in every method, while index is read only on the Receiver
     * paths, where it goes to requestSubmit and dismissReceiverInfo.
     */
    private val args by navArgs<PeykInfoArgs>()


    /**
     * Koin resolves all three view models lazily, so only the one matching bottomSheetType is
     * created, plus requestViewModel once the sheet closes.
     */
    private val receiverViewModel by viewModel<PeykReceiverViewModel>()
    private val senderViewModel by viewModel<PeykSenderViewModel>()
    private val requestViewModel by viewModel<PeykRequestViewModel>()

    /**
     * Set in onCreateView before setContent runs, so the composable always reads an initialised
     * value; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var role: PeykRole

    private fun pickContact() {
        val uri = Uri.parse("content://contacts")
        val intent = Intent(Intent.ACTION_PICK, uri)
        // Limiting the picker to phone entries makes the returned URI point at a phone-data row,
        // which is why onActivityResult can read the NUMBER column directly.
        intent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE
        // The request code 2070 must match the check in onActivityResult, or the picked contact is
        // ignored.
        startActivityForResult(intent, 2070)
    }

    private fun navigateToAddFavorite() {
        // Both branches open the same add-favorite dialog and differ only in whose currentState
        // title they pass, with null title data sent as an empty string.
        when (args.bottomSheetType) {
            is PeykBottomSheetType.Sender -> {
                findNavController().navigate(
                    PeykInfoBottomSheetDirections.actionPeykAddFavoriteDialog(
                        args.bottomSheetType,
                        senderViewModel.currentState.title.data ?: ""
                    )
                )
            }
            is PeykBottomSheetType.Receiver -> {
                findNavController().navigate(
                    PeykInfoBottomSheetDirections.actionPeykAddFavoriteDialog(
                        args.bottomSheetType,
                        receiverViewModel.currentState.title.data ?: ""
                    )
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any other request code, a cancelled pick or a missing result intent leaves the form
        // unchanged.
        if (requestCode == 2070 && resultCode == Activity.RESULT_OK && data != null) {
            // An empty result URI returns early, before any query is made.
            val contactUri = data.data ?: return
            // We only need the NUMBER column, because there will be only one row in the result
            val projection: Array<String> = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)

            // Perform the query on the contact to get the NUMBER column
            // We don't need a selection or sort order (there's only one result for the given URI)
            activity?.contentResolver?.query(contactUri, projection, null, null, null)?.apply {

                moveToFirst()
                val column: Int = getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                val number: String? = getString(column)

                // The cursor is closed before the view model is updated, so it is released before
                // any state change runs.
                close()
                if (number != null) {
                    // The number goes to the same view model that the form for this
                    // bottomSheetType reads, so the picked number appears in the phone field.
                    args.bottomSheetType.let {
                        when (it) {
                            is PeykBottomSheetType.Sender -> {
                                senderViewModel.phoneNumberUpdated(number)
                            }
                            is PeykBottomSheetType.Receiver -> {
                                receiverViewModel.phoneNumberUpdated(number)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Copied once into a local, so the Receiver lambdas below all use the same index value.
        val index = args.index
        // Each branch sets role and builds its own ComposeView; the two differ only in the view
        // model used and in the index passed on the Receiver side.
        return when (args.bottomSheetType) {
            is PeykBottomSheetType.Sender -> {
                role = PeykRole.Sender
                ComposeView(requireContext()).apply {
                    setContent {
                        PassengerTheme {
                            // Every form field comes from this state value, while
                            // finishedAddingFavorite below reads
                            // currentState.showAddToFavoriteButton instead.
                            val state = senderViewModel.state().value
                            // submit dismisses only when requestSubmit returns true, so failed
                            // checks keep the sheet open; infoClosed tells requestViewModel first,
                            // then clears the favorite cache and dismisses.
                            PeykInfo(
                                peykRole = role,
                                receivedName = state.name,
                                passName = { name: String ->
                                    senderViewModel.nameUpdated(name)
                                },
                                phoneNumber = state.phoneNumber,
                                phoneNumberUpdated = { number: String ->
                                    senderViewModel.phoneNumberUpdated(number)
                                },
                                address = state.place,
                                addressUpdated = { address: String ->
                                    senderViewModel.addressUpdated(address)
                                },
                                houseUnit = state.houseUnit,
                                houseUnitUpdated = { houseUnit: String ->
                                    senderViewModel.houseUnitUpdated(houseUnit)
                                },
                                houseNumber = state.houseNumber,
                                houseNumberUpdated = { houseNumber: String ->
                                    senderViewModel.houseNumberUpdated(houseNumber)
                                },
                                addFavoriteState = state.addFavoriteState,
                                submit = {
                                    if (senderViewModel.requestSubmit()) dismiss()
                                },
                                addToFavorite = {
                                    if (senderViewModel.attemptToAddFavorite()) {
                                        // Reached only when attemptToAddFavorite returns true, so
                                        // a refused attempt stays on this sheet.
                                        navigateToAddFavorite()
                                    }
                                },
                                finishedAddingFavorite = senderViewModel.currentState.showAddToFavoriteButton,
                                addFavoriteErrorShown = { senderViewModel.addFavoriteErrorShown() },
                                pickContact = { pickContact() },
                                infoClosed = {
                                    requestViewModel.dismissSenderInfo()
                                    senderViewModel.clearFavoriteCache()
                                    dismiss()
                                },
                                modifier = Modifier
                            )
                        }
                    }
                }
            }
            is PeykBottomSheetType.Receiver -> {
                role = PeykRole.Receiver
                ComposeView(requireContext()).apply {
                    setContent {
                        PassengerTheme {
                            val state = receiverViewModel.state().value
                            // Unlike the Sender form, submit passes index to requestSubmit, and
                            // infoClosed clears the favorite cache before calling
                            // dismissReceiverInfo(index), so both target the same receiver entry.
                            PeykInfo(
                                peykRole = role,
                                receivedName = state.name,
                                passName = { name: String ->
                                    receiverViewModel.nameUpdated(name)
                                },
                                phoneNumber = state.phoneNumber,
                                phoneNumberUpdated = { number: String ->
                                    receiverViewModel.phoneNumberUpdated(number)
                                },
                                address = state.place,
                                addressUpdated = { address: String ->
                                    receiverViewModel.addressUpdated(address)
                                },
                                houseUnit = state.houseUnit,
                                houseUnitUpdated = { houseUnit: String ->
                                    receiverViewModel.houseUnitUpdated(houseUnit)
                                },
                                houseNumber = state.houseNumber,
                                houseNumberUpdated = { houseNumber: String ->
                                    receiverViewModel.houseNumberUpdated(houseNumber)
                                },
                                addFavoriteState = state.addFavoriteState,
                                submit = {
                                    if (receiverViewModel.requestSubmit(index)) dismiss()
                                },
                                addToFavorite = {
                                    if (receiverViewModel.attemptToAddFavorite()) {
                                        // Opens the add-favorite dialog with the receiver's
                                        // current title, and only when the view model accepts the
                                        // attempt.
                                        navigateToAddFavorite()
                                    }
                                },
                                finishedAddingFavorite = receiverViewModel.currentState.showAddToFavoriteButton,
                                addFavoriteErrorShown = { receiverViewModel.addFavoriteErrorShown() },
                                pickContact = { pickContact() },
                                infoClosed = {
                                    receiverViewModel.clearFavoriteCache()
                                    requestViewModel.dismissReceiverInfo(index)
                                    dismiss()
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
     * Repeats the infoClosed cleanup for whichever role was shown, so the favorite cache and the
     * request's info state are reset even when the sheet is destroyed without infoClosed; after
     * infoClosed these calls run a second time.
     */
    override fun onDestroy() {
        super.onDestroy()

        when (args.bottomSheetType) {
            is PeykBottomSheetType.Sender -> {
                senderViewModel.clearFavoriteCache()
                requestViewModel.dismissSenderInfo()
            }
            is PeykBottomSheetType.Receiver -> {
                receiverViewModel.clearFavoriteCache()
                // Uses the same argument index as the form, so the entry dismissed here is the one
                // that was being edited.
                val index = args.index
                requestViewModel.dismissReceiverInfo(index)
            }
        }
    }

    companion object
}
