/*
 * Shows a bottom sheet where the user fills in sender or receiver details for a Peyk request,
 * choosing between two view models by the sheet type in the arguments. onCreateView builds a
 * ComposeView whose PeykInfo form reads the chosen view model's state and passes each edit back to
 * it. The contact button starts a system picker, and its result is written into the same view
 * model's phone number. When the fragment is destroyed, the favorite cache and the matching entry
 * in PeykInfoViewModel are cleared, with receivers addressed by the index in the arguments.
 */
package taxi.tap30.passenger.feature.home.ride.request.origin

import android.app.Activity
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import compose.extension.state
import app.theme2.PassengerTheme
import e1.l_2
import k4.j_2
import mapoverlay.MapOverlayItem
import ru.d_2
import app.composable.PeykInfoBottomSheetArgs
import peykinfo.PeykReceiverInfoViewModel
import peykinfo.PeykSenderInfoViewModel
import peykrequest.PeykInfoViewModel
import peykui.PeykInfo
import ro.b_2
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.PeykBottomSheetType

/**
 * In every method below, args.bottomSheetType decides whether the sender or the receiver view
 * model is used, so one instance of the sheet only ever edits one party.
 */
class PeykInfoBottomSheet() : BaseBottomSheetDialogFragment(0) {
    // Navigation arguments; the sheet must be opened with arguments.
    val args: PeykInfoBottomSheetArgs by j_2(PeykInfoBottomSheetArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * Each view model is resolved lazily on first access, under a lock. Only the one matching
     * args.bottomSheetType is touched, plus infoManager for cancel and teardown.
     */
    val senderViewModel: PeykSenderInfoViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        b_2.getViewModel(this, null, PeykSenderInfoViewModel::class, null)
    }
    val receiverViewModel: PeykReceiverInfoViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        b_2.getViewModel(this, null, PeykReceiverInfoViewModel::class, null)
    }
    /**
     * This sheet only calls the dismiss methods of the shared Peyk request model: on cancel and in
     * onDestroy.
     */
    val infoManager: PeykInfoViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        b_2.getViewModel(this, null, PeykInfoViewModel::class, null)
    }
    /**
     * Set in onCreateView before setContent and read by the PeykInfo form. Reading it before
     * onCreateView runs throws UninitializedPropertyAccessException.
     */
    lateinit var role: MapOverlayItem

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Captured once from the arguments. Only the receiver branch uses it, to pick which
        // receiver entry a submit or cancel affects.
        val index = args.index
        return when (args.bottomSheetType) {
            is PeykBottomSheetType.Sender -> {
                role = MapOverlayItem.Sender
                ComposeView(requireContext()).apply {
                    setContent {
                        PassengerTheme {
                            // The form fields come from this state value, while the
                            // add-to-favorite button flag is read separately from currentState.
                            val state = senderViewModel.state().value
                            val name = state.name
                            val phoneNumber = state.phoneNumber
                            val address = state.place
                            val houseUnit = state.houseUnit
                            val houseNumberField = state.houseNumber
                            val addFavoriteState = state.addFavoriteState
                            val showAddToFavoriteButton =
                                senderViewModel.currentState.showAddToFavoriteButton
                            // Every field change goes straight back to senderViewModel. Submit
                            // closes the sheet only when requestSubmit returns true, and
                            // add-to-favorite opens the dialog only when attemptToAddFavorite
                            // returns true, so a rejected request leaves the sheet open. Cancel
                            // dismisses the sender info, clears the favorite cache and closes the
                            // sheet.
                            PeykInfo(
                                role = role,
                                name = name,
                                nameUpdated = { senderViewModel.nameUpdated(it) },
                                phoneNumber = phoneNumber,
                                phoneNumberUpdated = { senderViewModel.phoneNumberUpdated(it) },
                                address = address,
                                addressUpdated = { senderViewModel.addressUpdated(it) },
                                houseUnit = houseUnit,
                                houseUnitUpdated = { senderViewModel.houseUnitUpdated(it) },
                                houseNumber = houseNumberField,
                                houseNumberUpdated = { senderViewModel.houseNumberUpdated(it) },
                                addFavoriteState = addFavoriteState,
                                submit = {
                                    if (senderViewModel.requestSubmit()) dismiss()
                                },
                                addToFavoriteClick = {
                                    if (senderViewModel.attemptToAddFavorite()) openAddFavoriteDialog()
                                },
                                showAddToFavoriteButton = showAddToFavoriteButton,
                                addToFavoriteErrorShown = { senderViewModel.addFavoriteErrorShown() },
                                contactButtonClick = {
                                    pickContact()
                                },
                                contactCancelButtonClick = {
                                    infoManager.dismissSenderInfo()
                                    senderViewModel.clearFavoriteCache()
                                    dismiss()
                                },
                                modifier = l_2,)
                        }
                    }
                }
            }
            is PeykBottomSheetType.Receiver -> {
                role = MapOverlayItem.Receiver
                ComposeView(requireContext()).apply {
                    setContent {
                        PassengerTheme {
                            val state = receiverViewModel.state().value
                            val name = state.name
                            val phoneNumber = state.phoneNumber
                            val address = state.place
                            val houseUnit = state.houseUnit
                            val houseNumberField = state.houseNumber
                            val addFavoriteState = state.addFavoriteState
                            val showAddToFavoriteButton =
                                receiverViewModel.currentState.showAddToFavoriteButton
                            // Same wiring as the sender branch, except that submit and cancel pass
                            // the captured index. For example, with index 2 only the third
                            // receiver is submitted or removed. On cancel the cache is cleared
                            // before the receiver info is dismissed.
                            PeykInfo(
                                role = role,
                                name = name,
                                nameUpdated = { receiverViewModel.nameUpdated(it) },
                                phoneNumber = phoneNumber,
                                phoneNumberUpdated = { receiverViewModel.phoneNumberUpdated(it) },
                                address = address,
                                addressUpdated = { receiverViewModel.addressUpdated(it) },
                                houseUnit = houseUnit,
                                houseUnitUpdated = { receiverViewModel.houseUnitUpdated(it) },
                                houseNumber = houseNumberField,
                                houseNumberUpdated = { receiverViewModel.houseNumberUpdated(it) },
                                addFavoriteState = addFavoriteState,
                                submit = {
                                    if (receiverViewModel.requestSubmit(index)) dismiss()
                                },
                                addToFavoriteClick = {
                                    if (receiverViewModel.attemptToAddFavorite()) openAddFavoriteDialog()
                                },
                                showAddToFavoriteButton = showAddToFavoriteButton,
                                addToFavoriteErrorShown = { receiverViewModel.addFavoriteErrorShown() },
                                contactButtonClick = {
                                    pickContact()
                                },
                                contactCancelButtonClick = {
                                    receiverViewModel.clearFavoriteCache()
                                    infoManager.dismissReceiverInfo(index)
                                    dismiss()
                                },
                                modifier = l_2,)
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the system picker, limited by the MIME type to phone-number rows. The picked row comes
     * back in onActivityResult under CONTACT_REQUEST.
     */
    fun pickContact() {
        val uri = Uri.parse("content://contacts")
        val intent = Intent(Intent.ACTION_PICK, uri)
        intent.type = "vnd.android.cursor.dir/phone_v2"
        startActivityForResult(intent, CONTACT_REQUEST)
    }

    /**
     * Only a successful pick with data is handled. Any other request code, a cancelled picker or a
     * null data URI leaves the form unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CONTACT_REQUEST && resultCode == Activity.RESULT_OK && data != null) {
            val contactUri: Uri? = data.data

            if (contactUri != null) {
                // Asks for just the NUMBER column of the picked row. The first row is then read
                // and the cursor is closed. If the activity is detached, the cursor is null and
                // nothing is read.
                val projection = arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER)
                val cursor: Cursor? =
                    activity?.contentResolver?.query(
                        contactUri,
                        projection,
                        null,
                        null,
                        null,
                    )
                cursor?.moveToFirst()
                val contactNumber: String? =
                    cursor?.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                cursor?.close()

                // A found number replaces the phone field in the view model that matches the sheet
                // type. It takes the same path as a typed edit, so the form shows it on the next
                // read of the state.
                if (contactNumber != null) {
                    when (args.bottomSheetType) {
                        is PeykBottomSheetType.Sender -> senderViewModel.phoneNumberUpdated(
                            contactNumber
                        )
                        is PeykBottomSheetType.Receiver -> receiverViewModel.phoneNumberUpdated(
                            contactNumber
                        )
                    }
                }
            }
        }
    }

    /**
     * Navigates to the add-favorite dialog action with the sheet type and the current title from
     * the matching view model. A title whose data is null is passed as an empty string. It is
     * reached only after attemptToAddFavorite returns true.
     */
    fun openAddFavoriteDialog() {
        when (args.bottomSheetType) {
            is PeykBottomSheetType.Sender -> d_2.findNavController(this).navigate(
                PeykInfoBottomSheetDirections.actionPeykAddFavoriteDialog(
                    args.bottomSheetType,
                    senderViewModel.currentState.title.data ?: ""
                )
            )
            is PeykBottomSheetType.Receiver -> d_2.findNavController(this).navigate(
                PeykInfoBottomSheetDirections.actionPeykAddFavoriteDialog(
                    args.bottomSheetType,
                    receiverViewModel.currentState.title.data ?: ""
                )
            )
        }
    }

    /**
     * Runs on every teardown, including after a successful submit and after a cancel that already
     * made the same calls. However the sheet closes, the favorite cache and the sender info or
     * indexed receiver info end up cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        when (args.bottomSheetType) {
            is PeykBottomSheetType.Sender -> {
                senderViewModel.clearFavoriteCache()
                infoManager.dismissSenderInfo()
            }

            is PeykBottomSheetType.Receiver -> {
                receiverViewModel.clearFavoriteCache()
                infoManager.dismissReceiverInfo(args.index)
            }
        }
    }

    companion object {
        /**
         * Request code sent with the picker intent and checked in onActivityResult to recognise
         * the picker's result among other activity results.
         */
        const val CONTACT_REQUEST = 2070
    }
}
