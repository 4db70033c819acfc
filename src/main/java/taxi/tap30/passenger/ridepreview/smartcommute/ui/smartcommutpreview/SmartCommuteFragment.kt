package taxi.tap30.passenger.ridepreview.smartcommute.ui.smartcommutpreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.theme2.pureComposeProvider
import app.smartcommute.preview.SmartCommuteFragmentArgs
import app.smartcommute.preview2.SmartCommuteScreen
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class SmartCommuteFragment : LayoutlessBaseFragment() {
    private val args by navArgs<SmartCommuteFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The whole view is Compose content; reading args throws if the fragment was opened
        // without navigation arguments, because navArgs needs them set.
        return pureComposeProvider {
            SmartCommuteScreen(args.commuteToken)
        }
    }
}
