/*
 * Lists four launch sources, including Unknown, each with a lowercase string from getValue.
 * getEntries keeps declaration order.
 */
package app.startup;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LaunchSource {
    Launcher("launcher"),
    Push("push"),
    DeepLink("deeplink"),
    Unknown("unknown");

    private static final EnumEntries<LaunchSource> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String value;
    LaunchSource(String value) { this.value = value; }
    public static EnumEntries<LaunchSource> getEntries() { return $ENTRIES; }
    public final String getValue() { return value; }
}
