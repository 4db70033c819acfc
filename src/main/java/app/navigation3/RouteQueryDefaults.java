package app.navigation3;

import app.kotlin.PairKt;
import app.kotlin.collections.NewPreviewDetailItemKt;

import java.util.Map;

public final class RouteQueryDefaults {
    /**
     * Static map with one entry, shared by every caller of the getter.
     */
    public static final Map<String, String> exclusiveQueries;
    public static final RouteQueryDefaults INSTANCE;

    static {
        exclusiveQueries = NewPreviewDetailItemKt.mapOf(PairKt.to("engine", "electric"));
    }

    public final Map<String, String> getExclusiveQueries$libnavigation_base_release() {
        return exclusiveQueries;
    }

    static {
        RouteQueryDefaults routeQueryDefaults;
        INSTANCE = routeQueryDefaults = new RouteQueryDefaults();
    }
}
