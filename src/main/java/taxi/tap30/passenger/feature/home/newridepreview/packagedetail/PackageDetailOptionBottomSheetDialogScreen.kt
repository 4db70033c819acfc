/*
 * Shows a bottom sheet whose Compose content is built from navigation arguments and reports the
 * option the user picks back to the caller as a fragment result. Closing without picking sends no
 * result.
 */
package taxi.tap30.passenger.feature.home.newridepreview.packagedetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import designsystem.PassengerNewTheme
import app.ridepreview.screen.PackageDetailOptionBottomSheetDialogScreenArgs
import app.ridepreview.screen.PackageDetailOptionScreen
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment

class PackageDetailOptionBottomSheetDialogScreen :
    BaseBottomSheetDialogFragment(0) {

    /**
     * Read lazily from the navigation arguments, so it is first touched inside composition, after
     * the fragment is attached.
     */
    val viewModel by navArgs<PackageDetailOptionBottomSheetDialogScreenArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            PassengerNewTheme {
                PackageDetailOptionScreen(
                    viewModel.packageDetailType,
                    viewModel.packageOptions.toList(),
                    viewModel.insuranceNote,
                    { dismiss() },
                    {
                        // Publishes the selected value under RESULT_KEY to any listener registered
                        // for REQUEST_KEY.
                        setFragmentResult(REQUEST_KEY, bundleOf(RESULT_KEY to it))
                        dismiss()
                    }
                )
            }
        }
    }

    /**
     * Callers must use these same keys to listen for the result and unpack the chosen option.
     */
    companion object {
        const val REQUEST_KEY = "package_detail_option_request_key"
        const val RESULT_KEY = "package_option_key"
    }
}
