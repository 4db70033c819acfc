package app.startup;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Keys are the constant names in camelCase with a leading "t". For example, FirstFrame has the key
 * tFirstFrame.
 */
public enum StartupTraceMark {
    AppOnCreateEnd("tAppOnCreateEnd"),
    FirstFrame("tFirstFrame"),
    InitStart("tInitStart"),
    InitEnd("tInitEnd"),
    RouteDecided("tRouteDecided"),
    SuperappShown("tSuperappShown"),
    GridLoaded("tGridLoaded"),
    TilesVisible("tTilesVisible"),
    Usable("tUsable"),
    FirstInteraction("tFirstInteraction");

    private static final a_2<StartupTraceMark> $ENTRIES = b_2.enumEntries(values());
    private final String key;
    StartupTraceMark(String key) { this.key = key; }
    public static a_2<StartupTraceMark> getEntries() { return $ENTRIES; }
    /**
     * Exposed as getKey, not getValue as in the sibling enums.
     */
    public final String getKey() { return key; }
}
