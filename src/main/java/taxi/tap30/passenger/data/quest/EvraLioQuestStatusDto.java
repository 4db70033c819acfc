package taxi.tap30.passenger.data.quest;

import androidx.annotation.Keep;

import de.b_2;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum EvraLioQuestStatusDto {
    /**
     * Three states; the constant names differ in case from their annotated strings, so keep each
     * pair in step by hand.
     */
    @b_2("DEPARTURE") Departure,
    @b_2("RETURN") Return,
    @b_2("NONE") None;

    private static final EnumEntries<EvraLioQuestStatusDto> $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<EvraLioQuestStatusDto> getEntries() {
        return $ENTRIES;
    }
}
