/*
 * Lists the two fill styles, solid and glow, with getEntries returning them in declaration order.
 */
package feature.promo.domain;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum FillStyle {
    Solid,
    Glow;

    private static final EnumEntries<FillStyle> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<FillStyle> getEntries() {
        return $ENTRIES;
    }
}
