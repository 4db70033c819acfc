/*
 * Overlay whose state is one bitmap icon placed at each coordinate of a marker list, with one
 * shared rotation and anchor, on top of the alpha, visibility and z-index from Overlay.
 */
package app.map.overlay2;

import android.graphics.Bitmap;

import cartography.map.AnchorPosition;

import com.zalrerex.cartographer.LatLng;

import java.util.List;

public interface IconMarkerOverlay extends Overlay {
    Bitmap getIcon();

    List<LatLng> getMarkers();

    /**
     * Rotation is a boxed Float, so null is a value implementations may return or accept.
     */
    Float getRotation();

    @Override
    float getAlpha();

    AnchorPosition getAnchor();

    @Override
    boolean getVisible();

    @Override
    Float getZIndex();

    @Override
    void setAlpha(float alpha);

    void setRotation(Float value);

    void setMarkers(List<LatLng> markers);

    void setIcon(Bitmap icon);

    void setAnchor(AnchorPosition anchor);

    @Override
    void setVisible(boolean visibility);

    @Override
    void setZIndex(Float zIndex);
}
