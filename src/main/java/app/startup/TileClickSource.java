package app.startup;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Other covers clicks that are neither a tile nor a banner. Values are snake_case.
 */
public enum TileClickSource {
    TileClick("tile_click"),
    BannerClick("banner_click"),
    Other("other");

    private static final a_2<TileClickSource> $ENTRIES = b_2.enumEntries(values());
    private final String value;
    TileClickSource(String value) { this.value = value; }
    public static a_2<TileClickSource> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}
