/*
 * A bottom sheet lets the user name a delivery favorite. It is backed by the sender or the
 * receiver view model, chosen by the navigation argument's bottomSheetType. Both branches render
 * the same compose screen and send title edits, add clicks and error acknowledgements to the
 * chosen view model. On submission the keyboard is hidden, the add state is reset, a success toast
 * appears and the sheet closes. Both view models are lazy and each is read only inside its own
 * branch, so only the selected one is created.
 */
package taxi.tap30.passenger.feature.home.ride.request.origin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.NavArgsLazy
import com.google.firebase.crashlytics.internal.common.CommonUtils
import compose.screens.SubmitDeliveryFavoriteName
import favorite.ReceiverViewModel
import favorite.SenderViewModel
import favoriteargs.AddToFavoriteArgs
import peyk.R
import ro.getViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.PeykBottomSheetType
import app.theme2.PassengerTheme
import compose.extension.state

class AddToFavoriteDialog : BaseBottomSheetDialogFragment() {

    // Navigation arguments of this dialog; missing arguments are a programming error
    val argsDelegate: NavArgsLazy<AddToFavoriteArgs> =
        NavArgsLazy(AddToFavoriteArgs::class) {
            arguments ?: throw IllegalStateException("Fragment $this has null arguments")
        }

    /**
     * Resolved on first access, which happens in onCreateView, so arguments must already be set
     * when the view is created.
     */
    val args by argsDelegate

    /**
     * Created on first read of senderViewModel, which happens only while composing the Sender
     * branch.
     */
    val senderViewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel(null, SenderViewModel::class, null)
    }

    val senderViewModel by senderViewModelLazy

    /**
     * Created on first read of receiverViewModel, which happens only while composing the Receiver
     * branch.
     */
    val receiverViewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getViewModel(null, ReceiverViewModel::class, null)
    }

    val receiverViewModel by receiverViewModelLazy

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val bottomSheetType = args.bottomSheetType
        // The when is used as the returned value, so it must cover every sheet type; a new
        // PeykBottomSheetType subtype needs its own branch here.
        return when (bottomSheetType) {
            is PeykBottomSheetType.Receiver -> {
                ComposeView(requireContext()).apply {
                    setContent {
                        PassengerTheme {
                            // Read inside the composable so that each recomposition uses the
                            // current title and add-to-favorite state.
                            val receiverUiState = receiverViewModel.state().value
                            // In onSubmitted, the keyboard is hidden using this ComposeView before
                            // the add state is reset and the success toast closes the sheet.
                            SubmitDeliveryFavoriteName(
                                title = receiverUiState.title,
                                onTitleChanged = { receiverViewModel.titleUpdated(it) },
                                addToFavoriteState = receiverUiState.addFavoriteState,
                                onAddToFavoriteClick = { receiverViewModel.attemptToAddFavoriteUsingTitle() },
                                onSubmitted = {
                                    CommonUtils.hideKeyboard(requireContext(), this)
                                    receiverViewModel.resetAddToFavoriteState()
                                    showSubmissionSuccess()
                                },
                                onDismissRequested = {
                                    dismiss()
                                },
                                onErrorShown = { receiverViewModel.addFavoriteErrorShown() },
                                modifier = Modifier
                            )
                        }
                    }
                }
            }
            is PeykBottomSheetType.Sender -> {
                ComposeView(requireContext()).apply {
                    setContent {
                        PassengerTheme {
                            // Mirrors the Receiver branch step for step, but every callback goes
                            // to senderViewModel instead.
                            val senderUiState = senderViewModel.state().value
                            SubmitDeliveryFavoriteName(
                                title = senderUiState.title,
                                onTitleChanged = { senderViewModel.titleUpdated(it) },
                                addToFavoriteState = senderUiState.addFavoriteState,
                                onAddToFavoriteClick = { senderViewModel.attemptToAddFavoriteUsingTitle() },
                                onSubmitted = {
                                    CommonUtils.hideKeyboard(requireContext(), this)
                                    senderViewModel.resetAddToFavoriteState()
                                    showSubmissionSuccess()
                                },
                                onDismissRequested = {
                                    dismiss()
                                },
                                onErrorShown = { senderViewModel.addFavoriteErrorShown() },
                                modifier = Modifier
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Reuses showError to toast the success text, then dismisses the dialog, so a submission
     * always ends with the sheet closed.
     */
    fun showSubmissionSuccess() {
        showError(requireContext().getString(R.string.peyk_favorite_submission_success_title))
        dismiss()
    }

    /**
     * Shows any message, error or success, as a short toast on the host activity.
     */
    override fun showError(error: String) {
        Toast.makeText(requireActivity(), error, Toast.LENGTH_SHORT).show()
    }
}
