package app.state3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Source of startup data for SuperApp initialization.
 *
 * @see SourceProvider
 */
public enum StartupSource {
    /**
     * Use previously saved startup data.
     */
    SavedData,

    /**
     * Use fresh startup data.
     */
    FreshData;

    /**
     * Order matches declaration, SavedData first and FreshData second; reordering changes ordinals
     * and entries.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<StartupSource> getEntries() {
        return entries;
    }
}
