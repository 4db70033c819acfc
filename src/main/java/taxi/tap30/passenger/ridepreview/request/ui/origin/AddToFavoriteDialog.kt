/*
 * Shows a bottom sheet where the user names a delivery favorite, backed by the receiver or the
 * sender view model depending on the navigation argument's bottom sheet type. Both branches render
 * the same compose screen, feeding it the chosen view model's title and add-favorite state. Title
 * edits, submit and error acknowledgement go back to that view model, and dismissal goes to the
 * dialog. On completion the keyboard is hidden, the add-favorite state reset, a success toast
 * shown through showError and the dialog dismissed, in that order.
 */
package taxi.tap30.passenger.ridepreview.request.ui.origin

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import compose.extension.state
import compose.screens.SubmitDeliveryFavoriteName
import app.composable.AddToFavoriteDialogArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ridepreview.peyksender.PeykReceiversViewModel
import app.ridepreview.peyksender.PeykSenderViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.PeykBottomSheetType
import taxi.tap30.passenger.feature.ridepreview.R
import theme.PassengerOldTheme

@Deprecated("Deprecated.(Delivery flow clean-up backlog)")
class AddToFavoriteDialog : BaseBottomSheetDialogFragment(0) {

    /**
     * The arguments are read lazily, so bottomSheetType is first read in onCreateView and requires
     * the dialog to have been opened with these navigation arguments.
     */
    private val navArgs: AddToFavoriteDialogArgs by navArgs()

    /**
     * Both view models are lazy delegates, so only the one matching the bottom sheet type is
     * created when this dialog is shown.
     */
    private val senderViewModel by viewModel<PeykSenderViewModel>()
    private val receiverViewModel by viewModel<PeykReceiversViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Because the when is used as an expression, it must cover every subtype of
        // PeykBottomSheetType, so a new type needs its own branch here.
        return when (navArgs.bottomSheetType) {
            is PeykBottomSheetType.Receiver -> ComposeView(requireContext()).apply {
                setContent {
                    PassengerOldTheme {
                        // Reading the state through the delegate makes this block recompose
                        // whenever the receiver view model emits a new title or add-favorite
                        // state.
                        val state by receiverViewModel.state()
                        SubmitDeliveryFavoriteName(
                            title = state.title,
                            onTitleChange = { receiverViewModel.titleUpdated(it) },
                            addFavoriteState = state.addFavoriteState,
                            onSubmitClicked = {
                                receiverViewModel.attemptToAddFavoriteUsingTitle()
                            },
                            onSubmitCompleted = {
                                hideKeyboard()
                                receiverViewModel.resetAddToFavoriteState()
                                showSubmissionSuccess()
                            },
                            onDismiss = {
                                dismiss()
                            },
                            showError = {
                                receiverViewModel.addFavoriteErrorShown()
                            },
                            modifier = Modifier
                        )
                    }
                }
            }
            is PeykBottomSheetType.Sender -> ComposeView(requireContext()).apply {
                setContent {
                    PassengerOldTheme {
                        // Mirrors the receiver branch callback for callback with only the view
                        // model swapped, so a change to one branch usually belongs in the other
                        // too.
                        val state by senderViewModel.state()
                        SubmitDeliveryFavoriteName(
                            title = state.title,
                            onTitleChange = { senderViewModel.titleUpdated(it) },
                            addFavoriteState = state.addFavoriteState,
                            onSubmitClicked = {
                                senderViewModel.attemptToAddFavoriteUsingTitle()
                            },
                            onSubmitCompleted = {
                                hideKeyboard()
                                senderViewModel.resetAddToFavoriteState()
                                showSubmissionSuccess()
                            },
                            onDismiss = {
                                dismiss()
                            },
                            showError = {
                                senderViewModel.addFavoriteErrorShown()
                            },
                            modifier = Modifier
                        )
                    }
                }
            }
        }
    }

    /**
     * The message is resolved through requireContext before dismiss, because requireContext throws
     * once the fragment is detached.
     */
    private fun showSubmissionSuccess() {
        showError(requireContext().getString(R.string.peyk_favorite_submission_success_title))
        dismiss()
    }

    /**
     * Hides the soft keyboard only when the activity has a focused view; with no focus nothing is
     * hidden.
     */
    private fun hideKeyboard() {
        val imm = requireActivity()
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        requireActivity().currentFocus?.let {
            imm.hideSoftInputFromWindow(it.windowToken, 0)
        }
    }

    /**
     * Overrides the base dialog's error hook with a short toast, which showSubmissionSuccess also
     * uses for its success message.
     */
    override fun showError(error: String) {
        Toast.makeText(requireActivity(), error, Toast.LENGTH_SHORT).show()
    }
}
