/*
 * Named startup trace points, each with a key string read through getKey rather than getValue.
 * Every key is the constant's name with a t in front, for example FirstFrame becomes tFirstFrame.
 * getEntries lists them in declaration order.
 */
package app.startup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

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

    private static final EnumEntries<StartupTraceMark> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String key;
    StartupTraceMark(String key) { this.key = key; }
    public static EnumEntries<StartupTraceMark> getEntries() { return $ENTRIES; }
    public final String getKey() { return key; }
}
