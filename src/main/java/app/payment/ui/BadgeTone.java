package app.payment.ui;

import app.ui.badge.BadgeColor;

import app.enums.a_2;

import app.enums.b_2;

/**
 * Each tone fixes one BadgeColor at construction, and getBadgeColor always returns that color.
 */
public enum BadgeTone {
    Accent(BadgeColor.Blue),
    Positive(BadgeColor.Green),
    Neutral(BadgeColor.Neutral),
    Negative(BadgeColor.Red);

    private static final a_2<BadgeTone> $ENTRIES = b_2.enumEntries(values());
    private final BadgeColor badgeColor;

    private BadgeTone(BadgeColor badgeColor) {
        this.badgeColor = badgeColor;
    }

    public static a_2<BadgeTone> getEntries() {
        return $ENTRIES;
    }

    public final BadgeColor getBadgeColor() {
        return this.badgeColor;
    }
}
