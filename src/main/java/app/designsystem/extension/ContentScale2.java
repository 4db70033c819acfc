/*
 * Lists seven content scaling modes as an enum and exposes them as a Kotlin EnumEntries list built
 * once from values().
 */
package app.designsystem.extension;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ContentScale2 {
    Crop,
    Fit,
    FillHeight,
    FillWidth,
    Inside,
    None,
    FillBounds;

    private static final EnumEntries<ContentScale2> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ContentScale2> getEntries() {
        return entries;
    }
}
