/*
 * Shows the settings screen in a fragment with no layout file: the fragment's view is what
 * pureComposeProvider builds around SettingScreen.
 */
package taxi.tap30.passenger.feature.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.theme2.pureComposeProvider
import settingscreen.SettingScreen
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class SettingsFragment : LayoutlessBaseFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflater and container go unused; the composable alone fills the view.
        return pureComposeProvider { SettingScreen() }
    }
}
