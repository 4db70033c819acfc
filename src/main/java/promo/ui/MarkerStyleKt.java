/*
 * isSolid is true only for MarkerStyle.Solid; both Glow and null give false.
 */
package promo.ui;

public final class MarkerStyleKt {
    public static final boolean isSolid(final MarkerStyle markerStyle) {
        return markerStyle == MarkerStyle.Solid;
    }
}
