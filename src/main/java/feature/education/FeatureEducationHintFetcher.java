/*
 * Contract mapping a String to a Flow of feature-education hints, delivered as the caller
 * collects.
 */
package feature.education;

import taxi.tap30.api.Hint;

import kotlinx.coroutines.flow.Flow;

public interface FeatureEducationHintFetcher {
    Flow<Hint.FeatureEducationHint> execute_iXQpalk(String str);
}
