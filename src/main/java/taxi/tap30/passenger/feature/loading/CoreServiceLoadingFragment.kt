/*
 * Shows the loading Compose screen inside a fragment that has no XML layout, returning the
 * provider's view from onCreateView.
 */
package taxi.tap30.passenger.feature.loading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.theme.pureComposeProviderOldTheme
import loading.LoadingScreen
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class CoreServiceLoadingFragment : LayoutlessBaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This uses the old-theme provider rather than pureComposeProvider, so LoadingScreen is
        // built under that theme.
        return pureComposeProviderOldTheme {
            LoadingScreen()
        }
    }
}
