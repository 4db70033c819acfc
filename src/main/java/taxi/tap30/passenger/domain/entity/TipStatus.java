package taxi.tap30.passenger.domain.entity;

import androidx.annotation.Keep;

import java.io.Serializable;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Kept from shrinking and serialized by name, so renaming a constant breaks saved values.
 */
@Keep
public enum TipStatus implements Serializable {
    UNTIPPED,
    PENDING,
    PAID;

    public static a_2<TipStatus> getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = b_2.enumEntries(values());
}
