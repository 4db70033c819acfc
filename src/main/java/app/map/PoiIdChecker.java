/*
 * Reports whether a string starts with "poi_" or "poi-", ignoring case, so "POI-7" counts and
 * "poi7" does not.
 */
package app.map;

import kotlin.text.StringsKt;

public final class PoiIdChecker {
    public static final boolean isPoiId(String poiId) {
        String $this$startsWith$iv = poiId;
        return StringsKt.startsWith($this$startsWith$iv, "poi_", true) || StringsKt.startsWith($this$startsWith$iv, "poi-", true);
    }
}
