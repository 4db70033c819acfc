/*
 * Enumerates four image sizes from Large to ExtraSmall, with an EnumEntries list built once from
 * values().
 */
package designsystem.button;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ImageSize {
    Large,
    Medium,
    Small,
    ExtraSmall;
    
    private static final EnumEntries<ImageSize> entries = EnumEntriesKt.enumEntries(values());
    public static EnumEntries<ImageSize> getEntries() {
        return entries;
    }
}
