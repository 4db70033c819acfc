/*
 * Four states a direct debit registration screen can show, one of them a wallet option; Keep
 * preserves the names that Java enum serialization writes, so serialized values still resolve
 * after shrinking.
 */
package taxi.tap30.passenger.domain.util.deeplink;

import androidx.annotation.Keep;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

@Keep
public enum DirectDebitRegistrationScreenState implements Serializable {
    DirectDebitRegistered,
    DirectDebitNotRegistered,
    SollafenWallet,
    DirectDebitPending;

    public static EnumEntries<DirectDebitRegistrationScreenState> getEntries() {
        return $ENTRIES;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
