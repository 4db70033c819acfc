package app.map2;

/**
 * The reason for the camera movement.
 */
public enum CameraMoveReason {
    /**
     * Due to user gestures.
     */
    UserGesture,
    /**
     * Programmatic camera move.
     */
    MapCameraMove;

    /**
     * Built once from values(), which would otherwise copy its array on every call.
     */
    private static final q30.a_2 $ENTRIES = q30.b_2.enumEntries(values());

    public static q30.a_2<CameraMoveReason> getEntries() {
        return $ENTRIES;
    }
}
