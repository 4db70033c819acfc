/*
 * Returns the toggle's own enabledFlow unchanged, so collectors see each later change of that
 * toggle.
 */
package taxi.tap30.passenger.data.featuretoggle

import kotlinx.coroutines.flow.StateFlow

class FeatureToggleUseCaseImpl : FeatureToggleExecutor {
    override fun execute(featureToggles: FeatureToggle): StateFlow<Boolean> {
        return featureToggles.enabledFlow
    }

}
