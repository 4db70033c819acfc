/*
 * Shows a bottom sheet whose title and description come from RideStatusArgs in the fragment
 * arguments, and closes it when submit is tapped.
 */
package taxi.tap30.passenger.feature.ride.duringride

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import model.RideStatusArgs
import ride.R
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.databinding.DialogRideStatusBottomSheetBinding

class RideStatusDescriptionBottomSheet : BaseBottomSheetDialogFragment(
    R.layout.dialog_ride_status_bottom_sheet,
    R.style.BottomSheetDialogRoundedTap30
) {

    private val viewBindingDelegate = viewBound(DialogRideStatusBottomSheetBinding::bind)
    private val viewBinding: DialogRideStatusBottomSheetBinding by viewBindingDelegate

    /**
     * The arguments are parsed lazily, so RideStatusArgs must be supplied by navigation or set as
     * arguments before the view is created.
     */
    private val viewModelDelegate = navArgs<RideStatusArgs>()
    private val viewModel: RideStatusArgs by viewModelDelegate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding.rideStatusBottomSheetTitleText.setText(viewModel.title)
        viewBinding.rideStatusBottomSheetTitleDescription.setText(viewModel.description)

        // The function reference fits View.OnClickListener because onSubmitClicked takes the
        // clicked View.
        viewBinding.rideStatusBottomSheetSubmitButton.setOnClickListener(::onSubmitClicked)
    }

    /**
     * The view parameter is unused and is present only to match the listener signature.
     */
    private fun onSubmitClicked(view: View) {
        dismiss()
    }
}
