package taxi.tap30.passenger.domain.util.deeplink;

import androidx.annotation.Keep;

import java.io.Serializable;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Kept and Serializable; a serialized value is restored by name, so renaming a constant breaks
 * older saved states.
 */
@Keep
public enum DirectDebitRegistrationScreenState implements Serializable {
    DirectDebitRegistered,
    DirectDebitNotRegistered,
    SollafenWallet,
    DirectDebitPending;

    public static a_2<DirectDebitRegistrationScreenState> getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = b_2.enumEntries(values());
}
