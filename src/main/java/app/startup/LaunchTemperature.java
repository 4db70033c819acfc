package app.startup;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Two launch kinds; getValue returns the lowercase string given to each constant, whatever the
 * constant is named.
 */
public enum LaunchTemperature {
    Cold("cold"),
    Warm("warm");

    private static final a_2<LaunchTemperature> $ENTRIES = b_2.enumEntries(values());
    private final String value;
    LaunchTemperature(String value) { this.value = value; }
    public static a_2<LaunchTemperature> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}
