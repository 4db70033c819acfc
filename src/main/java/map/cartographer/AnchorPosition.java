/*
 * Defines nine fixed anchor points as fractions of an element's width and height. On each axis 0
 * is the left or top edge and 1 is the right or bottom edge. Each constant stores its pair once
 * and exposes it through getX and getY.
 */
package map.cartographer;

import java.io.Serializable;

/**
 * Predefined anchor positions, given as x and y fractions.
 */
public enum AnchorPosition implements Serializable {
    /**
     * Anchor: center
     */
    ANCHOR_CENTER(0.5f, 0.5f),
    /**
     * Anchor: left center
     */
    ANCHOR_LEFT(0f, 0.5f),
    /**
     * Anchor: right center
     */
    ANCHOR_RIGHT(1f, 0.5f),
    /**
     * Anchor: top center
     */
    ANCHOR_TOP(0.5f, 0f),
    /**
     * Anchor: bottom center
     */
    ANCHOR_BOTTOM(0.5f, 1f),
    /**
     * Anchor: top left
     */
    ANCHOR_TOP_LEFT(0f, 0f),
    /**
     * Anchor: top right
     */
    ANCHOR_TOP_RIGHT(1f, 0f),
    /**
     * Anchor: bottom left
     */
    ANCHOR_BOTTOM_LEFT(0f, 1f),
    /**
     * Anchor: bottom right
     */
    ANCHOR_BOTTOM_RIGHT(1f, 1f);

    /**
     * Each value lies between 0 and 1; for example, ANCHOR_BOTTOM has x 0.5 and y 1, which is the
     * horizontal middle of the bottom edge.
     */
    private final float x;
    private final float y;

    AnchorPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /**
     * @return the horizontal, or synonymously the x-coordinate of the predefined anchor position
     */
    public float getX() {
        return x;
    }

    /**
     * @return the vertical, or synonymously the y-coordinate of the predefined anchor position
     */
    public float getY() {
        return y;
    }
}
