/*
 * Hosts the LoyaltyNavGraph composable in a fragment with no XML layout; onCreateView returns the
 * view built by pureComposeProvider as the fragment's whole content, and no arguments are passed
 * in.
 */
package taxi.tap30.passenger.feature.loyalty.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.theme2.pureComposeProvider
import loyalty.ui.LoyaltyNavGraph
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class LoyaltyNavGraphFragment : LayoutlessBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return pureComposeProvider {
            LoyaltyNavGraph()
        }
    }
}
