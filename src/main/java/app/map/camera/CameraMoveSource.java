/*
 * Names the three sources of a camera move and exposes them, in declaration order, through an
 * entries object built once.
 */
package app.map.camera;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CameraMoveSource implements Serializable {
    UserGesture,
    MapCameraMove,
    Developer;

    /**
     * Built once from values() when the class loads, so getEntries always returns the same object.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<CameraMoveSource> getEntries() {
        return $ENTRIES;
    }
}
