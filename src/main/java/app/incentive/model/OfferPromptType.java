/*
 * Lists five offer prompt kinds, split between dialog and banner forms, and exposes them through a
 * Kotlin EnumEntries list cached when the class loads.
 */
package app.incentive.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OfferPromptType {
    EvraLioDialog,
    EvraLioBanner,
    ClassicWinDialog,
    BackToBackBanner,
    BackToBackDialog;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<OfferPromptType> getEntries() {
        return $ENTRIES;
    }
}
