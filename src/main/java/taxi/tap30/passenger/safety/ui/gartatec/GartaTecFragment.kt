package taxi.tap30.passenger.safety.ui.gartatec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.theme2.pureComposeProvider
import gartatec.GartaTecComposables
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

/**
 * Renders the safety chat entirely in Compose; no XML layout is inflated.
 */
class GartaTecFragment : LayoutlessBaseFragment() {

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = pureComposeProvider {
		GartaTecComposables()
	}
}
