package taxi.tap30.passenger.ridepreview.draveto.ui.smartcommutpreview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.theme2.pureComposeProvider
import app.draveto.preview.DraveToFragmentArgs
import app.draveto.preview2.DraveToScreen
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class DraveToFragment : LayoutlessBaseFragment() {
    private val args by navArgs<DraveToFragmentArgs>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The whole view is Compose content; reading args throws if the fragment was opened
        // without navigation arguments, because navArgs needs them set.
        return pureComposeProvider {
            DraveToScreen(args.commuteToken)
        }
    }
}
