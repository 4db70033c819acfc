/*
 * Overlay whose geometry is a single HexColor paired with a list of coordinate lists. The setter
 * takes wildcard list types, so callers may pass any List subtype of LatLng lists.
 */
package app.map.overlay2;

import com.zalrerex.cartographer.LatLng;

import base.Pair;

import cartography.map.HexColor;

import java.util.List;

public interface PolygonOverlay extends Overlay {

    Pair<HexColor, List<List<LatLng>>> getPolygons();

    @Override
    float getAlpha();

    @Override
    boolean getVisible();

    @Override
    Float getZIndex();

    @Override
    void setAlpha(float alpha);

    /**
     * Getter and setter types differ, so a value set here is read back as plain nested lists.
     */
    void setPolygons(Pair<HexColor, ? extends List<? extends List<LatLng>>> value);

    @Override
    void setVisible(boolean visibility);

    @Override
    void setZIndex(Float zIndex);
}
