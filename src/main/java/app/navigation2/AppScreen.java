/*
 * Enumerates three app screens and exposes them as a Kotlin EnumEntries list built once from
 * values().
 */
package app.navigation2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum AppScreen {
    Splash,
    Home,
    Routing;

    private static final EnumEntries<AppScreen> entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<AppScreen> getEntries() {
        return AppScreen.entries;
    }
}
