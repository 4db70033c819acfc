/*
 * Two launch temperatures, cold and warm, each exposing a lowercase string through getValue.
 * getEntries lists them in declaration order.
 */
package app.startup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LaunchTemperature {
    Cold("cold"),
    Warm("warm");

    private static final EnumEntries<LaunchTemperature> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    LaunchTemperature(String value) { this.value = value; }
    public static EnumEntries<LaunchTemperature> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}
