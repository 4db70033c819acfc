/*
 * Overlay that places a ViewMarker at one coordinate; the location has a setter, but the view can
 * only be read.
 */
package app.map.overlay2;

import com.zalrerex.cartographer.LatLng;

public interface ViewMarkerOverlay extends Overlay {
    ViewMarker getView();

    LatLng getLocation();

    @Override
    float getAlpha();

    @Override
    boolean getVisible();

    @Override
    Float getZIndex();

    @Override
    void setAlpha(float alpha);

    void setLocation(LatLng location);

    @Override
    void setVisible(boolean visibility);

    @Override
    void setZIndex(Float zIndex);
}
