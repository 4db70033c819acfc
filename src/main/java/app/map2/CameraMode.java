package app.map2;

/**
 * Camera modes.
 */
public enum CameraMode {
    Following,
    Idle,
    Overview;

    /**
     * Built once from values(), which would otherwise copy its array on every call.
     */
    private static final q30.a_2 $ENTRIES = q30.b_2.enumEntries(values());

    public static q30.a_2<CameraMode> getEntries() {
        return $ENTRIES;
    }
}
