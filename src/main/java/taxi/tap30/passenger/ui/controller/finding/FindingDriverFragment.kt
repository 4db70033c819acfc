package taxi.tap30.passenger.ui.controller.finding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.theme2.pureComposeProvider
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment
import app.finding.FindingDriverScreen as CoRiderDisplay

/**
 * The view is built entirely by pureComposeProvider around CoRiderDisplay, so inflater and
 * container go unused.
 */
class FindingDriverFragment : LayoutlessBaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return pureComposeProvider {
            CoRiderDisplay()
        }
    }
}
