package app.map;

import app.text.StringUtils;

public final class PoiIdChecker {
    /**
     * True when the id begins with "poi_" or "poi-". Either separator counts.
     */
    public static final boolean isPoiId(String poiId) {
        String $this$startsWith$iv = poiId;
        return StringUtils.startsWith($this$startsWith$iv, "poi_", true) || StringUtils.startsWith($this$startsWith$iv, "poi-", true);
    }
}
