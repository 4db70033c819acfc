/*
 * Overlay for a single filled outline given by one node list, styled with fill colour, stroke
 * colour and width and a geodesic flag. Unlike PolygonOverlay it holds one coordinate list, not a
 * list of them.
 */
package app.map.overlay2;

import com.zalrerex.cartographer.LatLng;

import java.util.List;

public interface ShapeOverlay extends Overlay {
    @Override
    float getAlpha();

    /**
     * Fill and stroke colours, stroke width and geodesic are all boxed, so null is allowed by the
     * type.
     */
    Integer getFillColor();

    List<LatLng> getNodes();

    Integer getStrokeColor();

    Float getStrokeWidth();

    @Override
    Float getZIndex();

    @Override
    void setAlpha(float alpha);

    void setFillColor(Integer fillColor);

    void setNodes(List<LatLng> nodes);

    void setStrokeColor(Integer strokeColor);

    void setStrokeWidth(Float strokeWidth);

    @Override
    void setVisible(boolean visibility);

    @Override
    void setZIndex(Float zIndex);

    @Override
    boolean getVisible();

    Boolean getGeodesic();

    void setGeodesic(Boolean geodesic);
}
