package taxi.tap30.passenger.ridepreview.ui.screen.previewsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.fragment.navArgs
import app.theme2.GalrotixTheme
import app.theme2.PassengerTheme
import ridepreview.previewsettings.RidePreviewSettingsFragmentArgs
import ridepreview.previewsettings.RidePreviewSettingsGraph
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

/**
 * Renders entirely through Compose, so no layout resource is inflated and the ComposeView is the
 * fragment's whole view.
 */
class RidePreviewSettingsFragment : LayoutlessBaseFragment() {

    private val navArgs: RidePreviewSettingsFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Reading the argument here, outside setContent, lets the composition capture a plain
        // value. A missing argument fails when the view is created, not during composition.
        val selectedServiceKey = navArgs.selectedServiceKey
        return ComposeView(requireContext()).apply {
            setContent {
                PassengerTheme {
                    RidePreviewSettingsGraph(
                        selectedServiceKey = selectedServiceKey,
                        modifier = Modifier
                            .fillMaxSize()
                            .background(GalrotixTheme.colors.surface.primary)
                            .statusBarsPadding()
                    )
                }
            }
        }
    }
}
