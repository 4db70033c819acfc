package feature.education

import taxi.tap30.api.Hint

import kotlinx.coroutines.flow.Flow

interface FeatureEducationHintFetcher {
    /**
     * Yields a FeatureEducationHint, wrapped in i, for the given string.
     */
    fun execute(key: String): Flow<Hint.FeatureEducationHint?>
}
