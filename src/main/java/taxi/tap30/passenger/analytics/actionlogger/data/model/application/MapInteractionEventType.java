/*
 * Map interaction events for journey logging. Origin and destination versions of zoom change, pin
 * idle, entrance shown and long press sit side by side, plus a single preview zoom event.
 */
package taxi.tap30.passenger.analytics.actionlogger.data.model.application;

import com.google.gson.annotations.SerializedName;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum MapInteractionEventType {

    /**
     * Every annotation adds the JOURNEY_MAP_INTERACTION_ prefix to the constant name, so the JSON
     * form of ORIGIN_MAP_ZOOM_CHANGED is JOURNEY_MAP_INTERACTION_ORIGIN_MAP_ZOOM_CHANGED.
     */
    @SerializedName("JOURNEY_MAP_INTERACTION_ORIGIN_MAP_ZOOM_CHANGED")
    ORIGIN_MAP_ZOOM_CHANGED,
    @SerializedName("JOURNEY_MAP_INTERACTION_DESTINATION_MAP_ZOOM_CHANGED")
    DESTINATION_MAP_ZOOM_CHANGED,
    @SerializedName("JOURNEY_MAP_INTERACTION_ORIGIN_MAP_PIN_IDLED")
    ORIGIN_MAP_PIN_IDLED,
    @SerializedName("JOURNEY_MAP_INTERACTION_DESTINATION_MAP_PIN_IDLED")
    DESTINATION_MAP_PIN_IDLED,
    /**
     * Only the preview map has a zoom event and no origin or destination pair.
     */
    @SerializedName("JOURNEY_MAP_INTERACTION_PREVIEW_MAP_ZOOM_CHANGED")
    PREVIEW_MAP_ZOOM_CHANGED,
    @SerializedName("JOURNEY_MAP_INTERACTION_ORIGIN_ENTRANCE_SHOWED")
    ORIGIN_ENTRANCE_SHOWED,
    @SerializedName("JOURNEY_MAP_INTERACTION_DESTINATION_ENTRANCE_SHOWED")
    DESTINATION_ENTRANCE_SHOWED,
    @SerializedName("JOURNEY_MAP_INTERACTION_ORIGIN_MAP_LONG_PRESSED")
    ORIGIN_MAP_LONG_PRESSED,
    @SerializedName("JOURNEY_MAP_INTERACTION_DESTINATION_MAP_LONG_PRESSED")
    DESTINATION_MAP_LONG_PRESSED;

    /**
     * Cached in declaration order. Inserting a constant mid-list shifts the ordinal of each later
     * one.
     */
    private static final EnumEntries<MapInteractionEventType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<MapInteractionEventType> getEntries() {
        return $ENTRIES;
    }
}
