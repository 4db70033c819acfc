/*
 * Holds a rectangular search area as a north-east corner and a south-west corner, and keeps it in
 * preferences. Each corner is saved and loaded by TapLatLng under its own tag constant. Save and
 * load must therefore use the same two tags in the same roles.
 */
package ir.miriza.android.maptest.models.entities;

public class AddressSearchBoundaries {

    private static final String NORTH_EAST_LAT_LNG_TAG = "NORTH_EAST_LAT_LNG_TAG";
    private static final String SOUTH_WEST_LAT_LNG_TAG = "SOUTH_WEST_LAT_LNG_TAG";
    private TapLatLng northEastLatLng;
    private TapLatLng southWestLatLng;

    public AddressSearchBoundaries(TapLatLng originNEPoint, TapLatLng originSWPoint) {
        this.northEastLatLng = originNEPoint;
        this.southWestLatLng = originSWPoint;
    }

    public TapLatLng getNorthEastLatLng() {
        return northEastLatLng;
    }

    public TapLatLng getSouthWestLatLng() {
        return southWestLatLng;
    }

    /**
     * loads latest address search boundaries from preferences
     *
     * @return the loaded address search boundaries
     */
    public static AddressSearchBoundaries loadLatestAddressSearchBoundaries() {

        // Reads each corner under its own tag and returns a new instance built from the pair.
        TapLatLng northEastLatLng = TapLatLng.loadTapLatLng(NORTH_EAST_LAT_LNG_TAG);
        TapLatLng southWestLatLng = TapLatLng.loadTapLatLng(SOUTH_WEST_LAT_LNG_TAG);
        return new AddressSearchBoundaries(northEastLatLng, southWestLatLng);
    }

    /**
     * saves latest address search boundaries in preferences
     *
     * @param addressSearchBoundaries the searchBoundaries that needs to be saved
     */
    public static void saveLatestAddressSearchBoundaries(AddressSearchBoundaries addressSearchBoundaries) {

        // Requires a non-null argument with both corners non-null, or a NullPointerException is
        // thrown. If the south-west corner is null, the north-east corner is already saved when
        // the failure happens.
        addressSearchBoundaries.getNorthEastLatLng().saveTapLatLng(NORTH_EAST_LAT_LNG_TAG);
        addressSearchBoundaries.getSouthWestLatLng().saveTapLatLng(SOUTH_WEST_LAT_LNG_TAG);
    }
}
