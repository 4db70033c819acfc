package feature.education;

import taxi.tap30.api.Hint;

import w40.i;

public interface FeatureEducationHintSource {
    /**
     * Same signature as FeatureEducationHintFetcher; the hint also comes wrapped in i.
     */
    i<Hint.FeatureEducationHint> execute_iXQpalk(String str);
}
