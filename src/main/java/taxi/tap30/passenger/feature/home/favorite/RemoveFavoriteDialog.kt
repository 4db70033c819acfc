/*
 * Shows a bottom sheet asking the user to confirm removing a saved favorite, named by the id and
 * title passed as navigation arguments. The positive button sends the id to the view model's
 * removeFavorite. The dialog then follows removeFavoriteSingleLiveEvent: Loading shows a spinner
 * on that button, Success stops it and closes the sheet, and ErrorEvent toasts the error title and
 * stops the spinner. The negative button closes the sheet without touching the view model.
 */
package taxi.tap30.passenger.feature.home.favorite

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import app.modules.common.state.ErrorEvent
import app.modules.common.state.Loading
import app.resource.Success
import app.favorite.remove2.RemoveFavoriteViewModel
import app.modules.passenger.feature.home.LayoutIds
import app.modules.passenger.feature.home.StringIds
import app.modules.passenger.feature.home.ViewIds
import app.modules.passenger.feature.home.favorite.RemoveFavoriteArgs
import app.android.ext.makeLongToast
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.core.ui.SecondaryButton

class RemoveFavoriteDialog : BaseBottomSheetDialogFragment(LayoutIds.dialog_removefavorite) {

    val viewModel: RemoveFavoriteViewModel by viewModel()
    /**
     * Carries the favorite's id for removal and its title for the description text.
     */
    val args: RemoveFavoriteArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Only starts the request; closing the sheet waits for the Success event below.
        requireView().findViewById<PrimaryButton>(ViewIds.removeFavoritePositive).setOnClickListener {
            viewModel.removeFavorite(args.id)
        }

        requireView().findViewById<SecondaryButton>(ViewIds.removeFavoriteNegative).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<TextView>(ViewIds.removeFavoriteDescription).apply {
            // The favorite's title is formatted into the description string resource.
            text = getString(StringIds.remove_favorite_description, args.title)
        }

        // Bound to viewLifecycleOwner, so events stop arriving once the view is destroyed. A
        // response of any other type matches no branch and is ignored.
        viewModel.removeFavoriteSingleLiveEvent.observe(viewLifecycleOwner, Observer { response ->

            when (response) {
                is Success -> {
                    // The spinner is cleared before dismissing so the button is not left in the
                    // loading state.
                    requireView().findViewById<PrimaryButton>(ViewIds.removeFavoritePositive).showLoading(false)
                    dismiss()
                }
                is Loading -> {
                    requireView().findViewById<PrimaryButton>(ViewIds.removeFavoritePositive).showLoading(true)
                }
                is ErrorEvent -> {
                    // The toast is skipped when the fragment has no context or the error has no
                    // title, but the spinner is still stopped.
                    context?.let {
                        response.title?.let { title ->
                            title.makeLongToast(it)
                        }
                    }
                    requireView().findViewById<PrimaryButton>(ViewIds.removeFavoritePositive).showLoading(false)
                }
            }

        })

    }

    /**
     * Only delegates to the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
