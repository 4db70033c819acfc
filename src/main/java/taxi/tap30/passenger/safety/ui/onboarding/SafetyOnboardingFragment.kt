package taxi.tap30.passenger.safety.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import app.theme2.pureComposeProvider
import safety.onboarding.SafetyOnboardingFragmentArgs
import safety.onboarding.SafetyOnboardingNavGraph
import taxi.tap30.core.framework.utils.base.fragment.LayoutlessBaseFragment

class SafetyOnboardingFragment : LayoutlessBaseFragment() {

	/**
	 * Throws when the fragment was opened without arguments, since the generated args class is
	 * built from them.
	 */
	val navArgs: SafetyOnboardingFragmentArgs by navArgs()

	// An empty detail id means no detail was passed.
	val detailsId: String? by lazy {
		// Read on first access only, so arguments must be set before the view is created.
		navArgs
			.detailId
			.takeIf { it.isNotEmpty() }
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View = pureComposeProvider {
		SafetyOnboardingNavGraph(
			route = detailsId
		)
	}
}
