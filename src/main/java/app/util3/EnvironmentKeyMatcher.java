/*
 * Stream filter that accepts an environment Map.Entry whose key, after
 * normalizeEnvironmentVariableKey, equals the stored key.
 */
package app.util3;

import j$.util.function.Predicate$_CC;

import java.util.Map;
import java.util.function.Predicate;

public final class EnvironmentKeyMatcher implements Predicate {
    /**
     * Compared as given, so it must already be normalized; test normalizes only the entry side.
     */
    public final String key;

    public EnvironmentKeyMatcher(String str) {
        this.key = str;
    }

    public Predicate and(Predicate predicate) {
        return Predicate$_CC.$default$and(this, predicate);
    }

    public Predicate negate() {
        return Predicate$_CC.$default$negate(this);
    }

    public Predicate or(Predicate predicate) {
        return Predicate$_CC.$default$or(this, predicate);
    }

    @Override
    public final boolean test(Object obj) {
        return ConfigLookup.matchesEnvironmentEntry(this.key, (Map.Entry) obj);
    }
}
