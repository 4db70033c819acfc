package taxi.tap30.passenger.safety.ui.safetyconfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.theme2.pureComposeProvider
import safety.confirmation.ui.SafetyNavGraphContent
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

/**
 * In-ride safety confirmation is drawn fully by Compose, so this fragment only provides the
 * hosting view.
 */
class InRideSafetyConfirmationFragment : LayoutlessBaseFragment() {

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = pureComposeProvider {
		SafetyNavGraphContent()
	}
}
