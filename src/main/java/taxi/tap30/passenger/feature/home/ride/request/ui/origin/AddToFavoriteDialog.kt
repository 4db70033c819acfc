/*
 * Shows a bottom sheet where the user enters a name for a new delivery favorite, in either a
 * sender or a receiver role. onCreateView reads the sheet type from the favorite view model and
 * builds a Compose screen bound to the matching sender or receiver view model. The screen reads
 * that model's title and add-favorite state and sends edits, submits and error acknowledgements
 * back to it. On success it hides the keyboard, resets the model's add-favorite state, shows a
 * toast and closes the sheet.
 */
package taxi.tap30.passenger.feature.home.ride.request.ui.origin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import b5.i_2
import com.google.firebase.crashlytics.internal.common.CommonUtils
import compose.screens.SubmitDeliveryFavoriteName
import favorite.FavoriteViewModel
import org.koin.android.ext.android.getKoinScope
import peyk.PeykReceiverViewModel
import app.ridepreview.peyksender.PeykSenderViewModel
import resources.R
import org.koin.viewmodel.resolveViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.PeykBottomSheetType
import app.theme2.PassengerTheme
import compose.extension.state

class AddToFavoriteDialog : BaseBottomSheetDialogFragment(0) {

    // Navigation arguments, read lazily from the fragment's arguments bundle
    val favoriteViewModel: FavoriteViewModel by i_2(FavoriteViewModel::class) {
        // The delegate's block throws IllegalStateException when the fragment has no arguments, so
        // this dialog must be shown with an arguments bundle.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    /**
     * Resolved through Koin against this fragment's own view model store, so the instance is tied
     * to this dialog. LazyThreadSafetyMode.NONE assumes first access on one thread, here the main
     * thread in onCreateView.
     */
    val senderViewModel: PeykSenderViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            PeykSenderViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }
    /**
     * Resolved the same way as senderViewModel. Only the model matching the sheet type is touched
     * in onCreateView, so the other one is never created.
     */
    val receiverViewModel: PeykReceiverViewModel by lazy(LazyThreadSafetyMode.NONE) {
        resolveViewModel(
            PeykReceiverViewModel::class,
            viewModelStore,
            extras = defaultViewModelCreationExtras,
            qualifier = null,
            scope = getKoinScope(),
            parameters = null
        )
    }

    /**
     * Reuses showError's short toast to show the success title, then closes the sheet.
     */
    fun showSubmissionSuccess() {
        (requireContext().getString(R.string.peyk_favorite_submission_success_title)).also(::showError)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Both branches build the same screen; they differ only in which view model supplies state
        // and receives the callbacks.
        return when (favoriteViewModel.bottomSheetType) {
            is PeykBottomSheetType.Sender -> {
                ComposeView(requireContext()).apply {
                    setContent {
                        PassengerTheme {
                            // Title and add-favorite state both come from this one read of the
                            // sender model's state.
                            val viewState = state(senderViewModel).value
                            // On success the keyboard is hidden first, using this ComposeView,
                            // then the model's add-favorite state is reset before the toast and
                            // dismiss.
                            SubmitDeliveryFavoriteName(
                                name = viewState.title,
                                onNameUpdated = senderViewModel::titleUpdated,
                                favoriteState = viewState.addFavoriteState,
                                onSubmitName = {
                                    senderViewModel.attemptToAddFavoriteUsingTitle()
                                },
                                onSubmitSuccess = {
                                    CommonUtils.hideKeyboard(requireContext(), this)
                                    senderViewModel.resetAddToFavoriteState()
                                    showSubmissionSuccess()
                                },
                                onDismiss = { dismiss() },
                                onErrorShown = {
                                    senderViewModel.addFavoriteErrorShown()
                                },
                                modifier = Modifier
                            )
                        }
                    }
                }
            }
            is PeykBottomSheetType.Receiver -> {
                ComposeView(requireContext()).apply {
                    setContent {
                        PassengerTheme {
                            // Same wiring as the sender branch, but against receiverViewModel.
                            val viewState = state(receiverViewModel).value
                            SubmitDeliveryFavoriteName(
                                name = viewState.title,
                                onNameUpdated = receiverViewModel::titleUpdated,
                                favoriteState = viewState.addFavoriteState,
                                onSubmitName = {
                                    receiverViewModel.attemptToAddFavoriteUsingTitle()
                                },
                                onSubmitSuccess = {
                                    CommonUtils.hideKeyboard(requireContext(), this)
                                    receiverViewModel.resetAddToFavoriteState()
                                    showSubmissionSuccess()
                                },
                                onDismiss = { dismiss() },
                                onErrorShown = {
                                    receiverViewModel.addFavoriteErrorShown()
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
     * requireActivity throws IllegalStateException if the dialog is no longer attached, so this
     * must run while the fragment is attached.
     */
    override fun showError(error: String) {
        Toast.makeText(requireActivity(), error, Toast.LENGTH_SHORT).show()
    }
}
