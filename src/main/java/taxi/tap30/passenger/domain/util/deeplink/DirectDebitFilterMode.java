package taxi.tap30.passenger.domain.util.deeplink;

import androidx.annotation.Keep;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Keep stops shrinking from renaming Sollafen and Both, so their name() values stay.
 */
@Keep
public enum DirectDebitFilterMode {
    Sollafen,
    Both;

    public static a_2<DirectDebitFilterMode> getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = b_2.enumEntries(values());
}
