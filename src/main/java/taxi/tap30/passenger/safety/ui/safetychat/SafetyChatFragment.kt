package taxi.tap30.passenger.safety.ui.safetychat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.theme2.pureComposeProvider
import safetychat.SafetyChatComposables
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

/**
 * Renders the safety chat entirely in Compose; no XML layout is inflated.
 */
class SafetyChatFragment : LayoutlessBaseFragment() {

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = pureComposeProvider {
		SafetyChatComposables()
	}
}
