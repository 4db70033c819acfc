/*
 * Lists the kinds of banner event, each paired with a fixed string value such as "link_click" that
 * getValue returns.
 */
package app.banner4;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BannerEventType {
    Clicked("click"),
    Seen("seen"),
    LinkClicked("link_click");

    private static final EnumEntries<BannerEventType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Set once per constant in the constructor and never changed afterwards.
     */
    private final String value;

    BannerEventType(String value) {
        this.value = value;
    }

    public static EnumEntries<BannerEventType> getEntries() {
        return $ENTRIES;
    }

    public final String getValue() {
        return value;
    }
}
