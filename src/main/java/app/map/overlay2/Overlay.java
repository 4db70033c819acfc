/*
 * Alpha, visibility and nullable z-index state that each overlay type in this package extends.
 */
package app.map.overlay2;

/**
 * Base overlay interface.
 */
public interface Overlay {
    float getAlpha();

    boolean getVisible();

    Float getZIndex();

    void setAlpha(float value);

    void setVisible(boolean visibility);

    void setZIndex(Float zIndex);
}
