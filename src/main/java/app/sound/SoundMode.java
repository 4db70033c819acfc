/*
 * Two-value enum; getEntries returns a list cached once at class load, Normal first.
 */
package app.sound;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Sound modes: Normal and Noisy.
 */
public enum SoundMode {
    Normal,
    Noisy;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<SoundMode> getEntries() {
        return $ENTRIES;
    }
}
