/*
 * Hosts a Compose screen in a fragment with no layout file: the returned view is the
 * pureComposeProvider wrapper around LocationScreen.
 */
package taxi.tap30.passenger.feature.purecompose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.theme2.pureComposeProvider
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class PureComposeFragment : LayoutlessBaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater, container and saved state are unused, so the whole view comes from the
        // composable.
        return pureComposeProvider { LocationScreen() }
    }
}
