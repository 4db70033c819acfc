/*
 * Fetches the education hint for a named feature as a flow.
 */
package education.hints;

import kotlinx.coroutines.flow.Flow;

import taxi.tap30.api.Hint;

public interface HintApi {
    /**
     * @param feature feature name
     */
    Flow<Hint.FeatureEducationHint> execute(String feature);
}
