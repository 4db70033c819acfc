/*
 * Hosts the profile screen as a fragment with no XML layout, building its whole view from the
 * ProfileScreenComposables composable through pureComposeProvider.
 */
package taxi.tap30.passenger.feature.profile.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import composeview.pureComposeProvider
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class ProfileScreen : LayoutlessBaseFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return pureComposeProvider { ProfileScreenComposables() }
    }

}
