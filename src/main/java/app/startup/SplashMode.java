/*
 * Two constants that say whether startup shows a splash, each with a snake_case string from
 * getValue. getEntries lists them in declaration order.
 */
package app.startup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SplashMode {
    Splash("splash"),
    NoSplash("no_splash");

    private static final EnumEntries<SplashMode> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    SplashMode(String value) { this.value = value; }
    public static EnumEntries<SplashMode> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}
