/*
 * Two operating modes, PAYMENT and DEFAULT, with an EnumEntries view built once from values() when
 * the class loads.
 */
package app.state3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Operating mode of the application.
 */
public enum ServiceMode {
    PAYMENT,
    DEFAULT;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<ServiceMode> getEntries() {
        return entries;
    }
}
