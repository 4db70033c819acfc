/*
 * Integer identifiers for two layout resources, held as constants in a class that cannot be
 * instantiated.
 */
package sollafen.maps;

public final class R$layout {

    public static final int core_map_layout = 2131558477;
    public static final int widget_map_box_x = 2131558875;

    private R$layout() {}
}
