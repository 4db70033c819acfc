/*
 * Shows the referral plan screen in a fragment that has no layout file.
 */
package feature.referral.ui.referralplan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.theme2.pureComposeProvider
import referral.ui.referralplan.ReferralPlanScreen
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class ReferralPlanFragment : LayoutlessBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The returned View is whatever pureComposeProvider builds around the ReferralPlanScreen
        // composable.
        return pureComposeProvider { ReferralPlanScreen() }
    }
}
