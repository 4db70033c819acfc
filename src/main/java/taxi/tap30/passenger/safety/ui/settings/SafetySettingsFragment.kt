/*
 * Fragment whose whole screen is the safety settings Compose content, wrapped into a View.
 */
package taxi.tap30.passenger.safety.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.theme2.pureComposeProvider
import safety.settings.SafetySettingsComposables
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class SafetySettingsFragment : LayoutlessBaseFragment() {
	/**
	 * Ignores inflater, container and saved state; the view comes only from pureComposeProvider.
	 */
	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = pureComposeProvider {
		SafetySettingsComposables()
	}
}
