/*
 * Matches builder keys against one fixed key by both name and type, via isSameKey, for
 * ParametersBuilderImpl.remove.
 */
package parameters;

import java.util.function.Predicate;

public final class KeyMatchPredicate implements Predicate<ParameterKey<?>> {
    public final ParameterKey key;

    public KeyMatchPredicate(ParameterKey key) {
        this.key = key;
    }

    @Override
    public final boolean test(ParameterKey<?> key1) {
        return ParametersBuilderImpl.isSameKey(key, key1);
    }
}
