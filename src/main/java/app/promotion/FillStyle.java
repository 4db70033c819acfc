/*
 * Names two fill styles and offers them as an EnumEntries list, built once from values() in
 * declaration order.
 */
package app.promotion;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Defines a fill style.
 * [Solid]: filled with a solid color.
 * [Glow]: drawn with a glow.
 */
public enum FillStyle {
    Solid,
    Glow;

    private static final EnumEntries<FillStyle> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FillStyle> getEntries() {
        return $ENTRIES;
    }
}
