/*
 * Names the three sources of a camera move and exposes them, in declaration order, through an
 * entries object built once.
 */
package app.map.camera;

import java.io.Serializable;

import u30.a_2;
import u30.b_2;

public enum CameraMoveSource implements Serializable {
    UserGesture,
    MapCameraMove,
    Developer;

    /**
     * Built once from values() when the class loads, so getEntries always returns the same object.
     */
    private static final a_2 $ENTRIES = b_2.enumEntries(values());

    public static a_2<CameraMoveSource> getEntries() {
        return $ENTRIES;
    }
}
