/*
 * Two-valued result status, SUCCESS or ERROR, whose entries list is built once from values() when
 * the class loads.
 */
package app.common.modes;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum OutcomeStatus
{
    SUCCESS, ERROR;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<OutcomeStatus> getEntries() {
        return $ENTRIES;
    }
}
