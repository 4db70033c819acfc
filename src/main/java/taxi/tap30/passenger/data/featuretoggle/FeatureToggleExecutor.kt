package taxi.tap30.passenger.data.featuretoggle

import kotlinx.coroutines.flow.StateFlow

/**
 * Gives the state of a [FeatureToggle] as a flow.
 */
interface FeatureToggleExecutor {
    fun execute(featureToggles: FeatureToggle): StateFlow<Boolean>
}
