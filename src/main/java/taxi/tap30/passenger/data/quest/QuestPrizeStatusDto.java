package taxi.tap30.passenger.data.quest;

import androidx.annotation.Keep;

import de.b_2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum QuestPrizeStatusDto {
    /**
     * The annotated strings are upper case, so each one here equals its constant name; change both
     * together to keep them matching.
     */
    @b_2("UNAVAILABLE") UNAVAILABLE,
    @b_2("CREATED") CREATED,
    @b_2("PAID") PAID;

    private static final EnumEntries<QuestPrizeStatusDto> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<QuestPrizeStatusDto> getEntries() {
        return $ENTRIES;
    }
}
