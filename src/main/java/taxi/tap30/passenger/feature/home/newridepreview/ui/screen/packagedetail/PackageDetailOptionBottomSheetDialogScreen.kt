/*
 * Shows package options for a delivery in a bottom sheet. The navigation arguments give the
 * package type, the options and an insurance note to a Compose screen. Picking an option sends its
 * key back through the fragment result API and then closes the sheet.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ui.screen.packagedetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.navArgs
import app.ridepreview.screen.PackageDetailOptionArgs
import app.ridepreview.screen.PackageDetailOptionScreen
import app.theme2.PassengerTheme
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment

@Deprecated("Deprecated.(Delivery flow clean-up backlog)")
class PackageDetailOptionBottomSheetDialogScreen : BaseBottomSheetDialogFragment(0) {

    /**
     * A caller listens under REQUEST_KEY and reads the chosen option key from the result bundle
     * under RESULT_KEY.
     */
    companion object {
        const val REQUEST_KEY = "package_detail_option_request_key"
        const val RESULT_KEY = "package_option_key"
    }

    private val navArgs: PackageDetailOptionArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setContent {
            PassengerTheme {
                PackageDetailOptionScreen(
                    navArgs.packageDetailType,
                    navArgs.packageOptions.toList(),
                    navArgs.insuranceNote,
                    { dismiss() },
                    { packageOptionKey ->
                        setFragmentResult(
                            REQUEST_KEY,
                            bundleOf(RESULT_KEY to packageOptionKey),
                        )
                        // The result is set before the sheet is dismissed, so the key is posted to
                        // the listener even though the sheet is closing.
                        dismiss()
                    },
                )
            }
        }
    }
}
