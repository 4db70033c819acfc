/*
 * Three task states: Done, InProgress and Pending. The enum is marked @Immutable for Compose, and
 * getEntries returns a list built once from values().
 */
package discountcenter.ui;

import androidx.compose.runtime.Immutable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Immutable
public enum TaskStatus {
    Done,
    InProgress,
    Pending;

    private static final EnumEntries<TaskStatus> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<TaskStatus> getEntries() {
        return $ENTRIES;
    }
}
