package app.startup;

import app.enums.a_2;
import app.enums.b_2;

/**
 * NoSplash maps to "no_splash"; the value string does not depend on the constant name.
 */
public enum SplashMode {
    Splash("splash"),
    NoSplash("no_splash");

    private static final a_2<SplashMode> $ENTRIES = b_2.enumEntries(values());
    private final String value;
    SplashMode(String value) { this.value = value; }
    public static a_2<SplashMode> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}
