package taxi.tap30.passenger.data.featuretoggle

import w40.y0_2

class FeatureToggleUseCaseImpl : FeatureToggleExecutor {
    override fun execute(featureToggles: FeatureToggle): y0_2<Boolean> {
        // Hands back the toggle's own flow; no state is kept here.
        return featureToggles.enabledFlow
    }

}
