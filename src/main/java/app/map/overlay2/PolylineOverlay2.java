/*
 * Polyline overlay contract: an ordered node list plus styling, namely colour, width, geodesic
 * flag, start and end caps from CapStyle, a dash pattern of PatternItem values and a gradient
 * given as Float and Integer pairs. Alpha, visibility and z-index come from Overlay.
 */
package app.map.overlay2;

import com.zalrerex.cartographer.LatLng;

import base.Pair;

import java.util.List;

public interface PolylineOverlay2 extends Overlay {
    /**
     * Colour and geodesic are boxed, unlike lineWidth, so their types admit null.
     */
    Integer getColor();

    Boolean getGeodesic();

    @Override
    float getAlpha();

    float getLineWidth();

    CapStyle getStartCap();

    CapStyle getEndCap();

    PatternItem[] getLineDashArray();

    List<LatLng> getNodes();

    @Override
    boolean getVisible();

    @Override
    Float getZIndex();

    @Override
    void setAlpha(float alpha);

    void setColor(Integer value);

    void setGeodesic(Boolean value);

    void setLineWidth(float lineWidth);

    void setNodes(List<LatLng> nodes);

    void setStartCap(CapStyle startCap);

    void setEndCap(CapStyle endCap);

    void setLineDashArray(PatternItem[] lineDashArray);

    @Override
    void setVisible(boolean visibility);

    @Override
    void setZIndex(Float zIndex);

    /**
     * Gradient is a separate property from colour; both can be set independently.
     */
    List<Pair<Float, Integer>> getLineGradient();

    void setLineGradient(List<Pair<Float, Integer>> lineGradient);
}
