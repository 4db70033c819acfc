/*
 * Four speed categories, from Maneuver through HighSpeed, with an entries list built once from
 * values().
 */
package app.bottombar;

public enum SpeedCategory {
    Maneuver,
    LowSpeed,
    NormalSpeed,
    HighSpeed;

    private static final kotlin.enums.EnumEntries<SpeedCategory> entries = kotlin.enums.EnumEntriesKt.enumEntries(SpeedCategory.values());

    public static kotlin.enums.EnumEntries<SpeedCategory> getEntries() {
        return entries;
    }
}
