/*
 * Maps four badge tones to BadgeColor values: Accent to Blue, Positive to Green, Neutral to
 * Neutral and Negative to Red. Each colour is fixed at construction and read through
 * getBadgeColor.
 */
package app.payment.ui;

import app.ui.badge.BadgeColor;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

public enum BadgeTone {
    Accent(BadgeColor.Blue),
    Positive(BadgeColor.Green),
    Neutral(BadgeColor.Neutral),
    Negative(BadgeColor.Red);

    /**
     * Built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries<BadgeTone> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final BadgeColor badgeColor;

    private BadgeTone(BadgeColor badgeColor) {
        this.badgeColor = badgeColor;
    }

    public static EnumEntries<BadgeTone> getEntries() {
        return $ENTRIES;
    }

    public final BadgeColor getBadgeColor() {
        return this.badgeColor;
    }
}
