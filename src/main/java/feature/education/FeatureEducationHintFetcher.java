package feature.education;

import taxi.tap30.api.Hint;

import w40.i;

public interface FeatureEducationHintFetcher {
    /**
     * Yields a FeatureEducationHint, wrapped in i, for the given string.
     */
    i<Hint.FeatureEducationHint> execute_iXQpalk(String str);
}
