/*
 * Provides a fixed, read-only set of query parameters through a singleton, currently the single
 * pair engine=electric. The map is built once in the static initializer and shared by every
 * caller.
 */
package app.navigation3;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class RouteQueryDefaults {
    public static final Map<String, String> exclusiveQueries;
    public static final RouteQueryDefaults INSTANCE;

    static {
        exclusiveQueries = MapsKt.mapOf(TuplesKt.to("engine", "electric"));
    }

    public final Map<String, String> getExclusiveQueries$libnavigation_base_release() {
        return exclusiveQueries;
    }

    static {
        RouteQueryDefaults routeQueryDefaults;
        INSTANCE = routeQueryDefaults = new RouteQueryDefaults();
    }
}
