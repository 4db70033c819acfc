/*
 * Two screen orientations, Portrait and Landscape, whose entries list is built once from values().
 */
package app.screen;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ScreenOrientation
{
    Portrait,
    Landscape;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ScreenOrientation> getEntries() {
        return $ENTRIES;
    }
}
