package app.cell.model;

/**
 * Enumeration of cellular radio technologies.
 * 
 * <h3>Technologies:</h3>
 * <ul>
 *   <li>{@link #RADIO_TYPE_GSM} - 2G cellular network</li>
 *   <li>{@link #RADIO_TYPE_CDMA} - CDMA cellular network</li>
 *   <li>{@link #RADIO_TYPE_WCDMA} - 3G cellular network</li>
 *   <li>{@link #RADIO_TYPE_LTE} - 4G cellular network</li>
 *   <li>{@link #RADIO_TYPE_NR} - 5G cellular network</li>
 * </ul>
 */
public enum RadioType  {
    
    /**
     * Global System for Mobile Communications (2G).
     */
    RADIO_TYPE_GSM,
    
    /**
     * Code Division Multiple Access (CDMA) cellular network.
     */
    RADIO_TYPE_CDMA,
    
    /**
     * Wideband Code Division Multiple Access (3G).
     */
    RADIO_TYPE_WCDMA,
    
    /**
     * Long Term Evolution (4G LTE).
     */
    RADIO_TYPE_LTE,
    
    /**
     * New Radio (5G NR).
     */
    RADIO_TYPE_NR;
    
    /**
     * Built once from values() at class load, so getEntries returns the same object every call.
     * Constants keep declaration order, so inserting one shifts the ordinals of those after it.
     */
    private static final /* synthetic */ kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries<RadioType> getEntries() {
        return $ENTRIES;
    }
}
