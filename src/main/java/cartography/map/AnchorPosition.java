/*
 * Names nine anchor points of a box as fractional x and y offsets, with 0 at the left or top edge,
 * 1 at the right or bottom edge and 0.5 at the middle. ANCHOR_BOTTOM, for instance, is (0.5, 1.0),
 * the middle of the bottom edge. Each constant's offsets are fixed at construction and read
 * through getX and getY.
 */
package cartography.map;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AnchorPosition implements Serializable {
    ANCHOR_CENTER(0.5f, 0.5f),
    ANCHOR_LEFT(0.0f, 0.5f),
    ANCHOR_RIGHT(1.0f, 0.5f),
    ANCHOR_TOP(0.5f, 0.0f),
    ANCHOR_BOTTOM(0.5f, 1.0f),
    ANCHOR_TOP_LEFT(0.0f, 0.0f),
    ANCHOR_TOP_RIGHT(1.0f, 0.0f),
    ANCHOR_BOTTOM_LEFT(0.0f, 1.0f),
    ANCHOR_BOTTOM_RIGHT(1.0f, 1.0f);

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final float x;
    private final float y;

    AnchorPosition(float f, float f2) {
        this.x = f;
        this.y = f2;
    }

    public static EnumEntries<AnchorPosition> getEntries() {
        return $ENTRIES;
    }

    public final float getX() {
        return this.x;
    }

    public final float getY() {
        return this.y;
    }
}
