/*
 * Shows a bottom sheet that asks the user to confirm either removing a favorite or replacing a
 * duplicated one, chosen by args.favType. onViewCreated sets the texts and isRemoveMode, wires
 * both buttons and observes the removal event. In remove mode the positive button asks the shared
 * view model to remove the favorite and the dialog stays open until a Success event dismisses it.
 * In change mode nothing is removed here; the decision is reported through confirmIsShown when the
 * dialog is dismissed.
 */
package taxi.tap30.passenger.feature.favorite.removefavorite

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import args.RemoveFavoriteArgs
import extensions.SpanStyle
import extensions.StyledText
import extensions.formatWithStyle
import extensions.makeLongToast
import org.koin.androidx.viewmodel.ext.android.getActivityViewModel
import result.Error
import result.Idle
import result.LoadingResult
import result.Success
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.ConfirmChangeFavoriteType
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.favorite.R
import app.favorite.addfavorite.AddFavoriteViewModel
import taxi.tap30.passenger.feature.favorite.databinding.DialogRemovefavoriteBinding

class RemoveFavoriteDialog : BaseBottomSheetDialogFragment(R.layout.dialog_removefavorite) {

    private val args by navArgs<RemoveFavoriteArgs>()
    /**
     * Scoped to the activity, so confirmIsShown results and removal events reach whatever else
     * observes the same AddFavoriteViewModel; it is created lazily on first use.
     */
    private val viewModel: AddFavoriteViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getActivityViewModel<AddFavoriteViewModel>()
    }

    private val binding by viewBound(DialogRemovefavoriteBinding::bind)

    // In change mode the dismissal reports back whether the change was confirmed
    private var isRemoveMode: Boolean = true
    /**
     * Only the positive button in change mode sets this, so every other way of closing a change
     * dialog, including back or swipe, reports false.
     */
    private var confirmed: Boolean = false
    /**
     * In remove mode this only starts the request, and the observer below closes the dialog after
     * Success. In change mode confirmed must be set before dismiss(), because onDismiss reads it.
     */
    private fun onPositiveClick(view: View) {
        val favType = args.favType
        when (favType) {
            ConfirmChangeFavoriteType.Remove -> viewModel.removeFavorite(args.id)
            ConfirmChangeFavoriteType.Change -> {
                confirmed = true
                dismiss()
            }
        }
    }

    /**
     * Remove mode reports false here because onDismiss reports nothing in that mode. Change mode
     * relies on onDismiss, where confirmed is still false.
     */
    private fun onNegativeClick(view: View) {
        dismiss()
        if (isRemoveMode) viewModel.confirmIsShown(false)
    }

    /**
     * Runs for every dismissal, whether from a button, a Success event or the user closing the
     * sheet.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!isRemoveMode) viewModel.confirmIsShown(confirmed)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // isRemoveMode is set only here. It keeps its default of true until the view is
            // created, which happens before any button can be clicked.
            val message = when (args.favType) {
                ConfirmChangeFavoriteType.Remove -> {
                    removeFavoriteTitle.text = getString(R.string.remove_favorite_title)
                    isRemoveMode = true
                    getString(R.string.remove_favorite_description)
                        .also { removeFavoritePositive.text = getString(R.string.favorite_delete_text) }
                }
                ConfirmChangeFavoriteType.Change -> {
                    removeFavoriteTitle.text = getString(R.string.duplicated_favorite_title)
                    isRemoveMode = false
                    getString(R.string.change_favorite_description)
                        .also { removeFavoritePositive.text = getString(R.string.favorite_change_text) }
                }
            }
            removeFavoritePositive.setOnClickListener { onPositiveClick(it) }
            removeFavoriteNegative.setOnClickListener { onNegativeClick(it) }

            // The message is formatted with args.title as a bold, black styled piece.
            val description = message.formatWithStyle(
                listOf(
                    StyledText(
                        text = args.title,
                        style = listOf(SpanStyle.Bold, SpanStyle.Color(ContextCompat.getColor(requireContext(), R.color.black)))
                    )
                )
            )

            // SPANNABLE is used so the TextView keeps the styles from formatWithStyle.
            removeFavoriteDescription.setText(description, TextView.BufferType.SPANNABLE)

            // Bound to viewLifecycleOwner, so events stop arriving once the view is destroyed. On
            // Error the dialog stays open with the button re-enabled, so the user can retry or
            // cancel.
            viewModel.removeFavoriteSingleLiveEvent.observe(viewLifecycleOwner) {
                when (it) {
                    is Success -> {
                        removeFavoritePositive.showLoading(false)
                        dismiss()
                    }
                    is Error -> {
                        // The toast needs both an attached context and a non-null error title;
                        // otherwise only the loading state is cleared.
                        context?.let { ctx ->
                            it.title?.let { error ->
                                makeLongToast(error, ctx)
                            }
                        }
                        removeFavoritePositive.showLoading(false)
                    }
                    is LoadingResult -> removeFavoritePositive.showLoading(true)
                    Idle -> {
                    }
                }.also { viewModel.removeFavoriteSingleLiveEvent.call() }
            }
        }
    }
}
