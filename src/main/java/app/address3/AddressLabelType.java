/*
 * Two kinds of address label, exposed through an entries list built once from values().
 */
package app.address3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AddressLabelType {
    SuggestedTitle,

    ShortAddress;

    private static final EnumEntries<AddressLabelType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AddressLabelType> getEntries() {
        return $ENTRIES;
    }
}
