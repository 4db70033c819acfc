/*
 * Shows the referral screen in a fragment with no layout file: the fragment's view is what
 * pureComposeProvider builds around ReferralScreen.
 */
package taxi.tap30.passenger.feature.referral

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.theme2.pureComposeProvider
import referral2.ReferralScreen
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class ReferralFragment : LayoutlessBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater and container are ignored, so nothing else is added to the view.
        return pureComposeProvider { ReferralScreen() }
    }
}
