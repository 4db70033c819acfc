/*
 * Lists the cellular radio technologies a scan can report, from GSM through NR.
 */
package app.location.scan;

public enum RadioType {
    RADIO_TYPE_GSM,
    RADIO_TYPE_CDMA,
    RADIO_TYPE_WCDMA,
    RADIO_TYPE_LTE,
    RADIO_TYPE_NR;

    private static final kotlin.enums.EnumEntries<RadioType> $ENTRIES;

    /**
     * Returns the entries list built once at class load, instead of copying values() on each call.
     */
    public static kotlin.enums.EnumEntries<RadioType> getEntries() {
        return $ENTRIES;
    }

    static {
        RadioType[] values = values();
        $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values);
    }
}
