/*
 * One cancellation key paired with a wire string; getValue returns that string, and getEntries
 * returns the one-element list built in the static block.
 */
package taxi.tap30.api;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CancellationKeyDto {
    DalneDex("LATE_CANCELLATION");

    private static final EnumEntries<CancellationKeyDto> $ENTRIES;

    private final String value;

    private CancellationKeyDto(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }

    static {
        CancellationKeyDto[] constants = values();
        $ENTRIES = EnumEntriesKt.enumEntries(constants);
    }

    public static EnumEntries<CancellationKeyDto> getEntries() {
        return $ENTRIES;
    }
}
