package feature.education

import taxi.tap30.api.Hint
import taxi.tap30.api.HintKey

import kotlinx.coroutines.flow.Flow

interface FeatureEducationHintSource {
    /**
     * Same signature as FeatureEducationHintFetcher; the hint also comes wrapped in i.
     */
    fun execute(key: HintKey): Flow<Hint.FeatureEducationHint?>
}
