/*
 * Integer identifiers for four view IDs used in layouts, held in a class that the private
 * constructor keeps from being instantiated.
 */
package sollafen.maps;

public final class R$id {

    public static final int mapBoxXViewOverlay = 2131362736;
    public static final int mapView = 2131362742;
    public static final int map_container = 2131362746;
    public static final int map_overlay = 2131362747;

    private R$id() {}
}
