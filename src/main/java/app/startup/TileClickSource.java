/*
 * Click sources (tile, banner or Other), each with a snake_case string from getValue. getEntries
 * lists them in declaration order.
 */
package app.startup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TileClickSource {
    TileClick("tile_click"),
    BannerClick("banner_click"),
    Other("other");

    private static final EnumEntries<TileClickSource> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    TileClickSource(String value) { this.value = value; }
    public static EnumEntries<TileClickSource> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}
