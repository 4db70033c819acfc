package taxi.tap30.passenger.data.quest;

import androidx.annotation.Keep;

import de.b_2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum QuestStatusDto {
    @b_2("DONE") DONE,
    @b_2("ACTIVE") ACTIVE;

    private static final EnumEntries<QuestStatusDto> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<QuestStatusDto> getEntries() {
        return $ENTRIES;
    }
}
