/*
 * Contract that takes a String and returns a Flow of FeatureEducationHint values.
 */
package feature.education;

import taxi.tap30.api.Hint;

import kotlinx.coroutines.flow.Flow;

public interface FeatureEducationHintSource {
    Flow<Hint.FeatureEducationHint> execute_iXQpalk(String str);
}
