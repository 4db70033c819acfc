/*
 * Integer resource identifiers for two drawables; the private constructor blocks instantiation.
 */
package sollafen.maps;

public final class R$drawable {

    public static final int mapbox_user_icon = 2131232220;
    public static final int mapbox_user_stroke_icon = 2131232224;

    private R$drawable() {}
}
