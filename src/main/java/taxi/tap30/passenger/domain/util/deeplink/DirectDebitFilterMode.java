package taxi.tap30.passenger.domain.util.deeplink;

import androidx.annotation.Keep;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Keep stops shrinking from renaming Sollafen and Both, so their name() values stay.
 */
@Keep
public enum DirectDebitFilterMode {
    Sollafen,
    Both;

    public static EnumEntries<DirectDebitFilterMode> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
