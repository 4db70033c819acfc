/*
 * Fixed map layers, each pairing a style layer name with a float z index. The values order them:
 * Background at -100 is lowest, then Water at -99, AlleyName at -24 and CountryLabel at -14.
 */
package app.map.attachment;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MapLayer {
    Water(-99.0f, "water"),
    Background(-100.0f, "background"),
    CountryLabel(-14.0f, "country_label"),
    AlleyName(-24.0f, "alley-name");
    
    /**
     * This is built once from values(), so getEntries hands back the same list instead of copying
     * the array on each call.
     */
    private static final EnumEntries<MapLayer> entries = EnumEntriesKt.enumEntries(values());
    private final String layerName;
    private final float zIndex;

    /**
     * The z index comes first, then the layer name, matching the order of the constant arguments
     * above.
     */
    private MapLayer(float zIndex, String layerName) {
        this.zIndex = zIndex;
        this.layerName = layerName;
    }

    public final float getZIndex() {
        return this.zIndex;
    }

    public final String getLayerName() {
        return this.layerName;
    }

    public static EnumEntries<MapLayer> getEntries() {
        return entries;
    }
}
