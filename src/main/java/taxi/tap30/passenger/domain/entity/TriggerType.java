package taxi.tap30.passenger.domain.entity;

import androidx.annotation.Keep;

import java.io.Serializable;

import app.enums.a_2;
import app.enums.b_2;

/**
 * Java serializes enum constants by name, so MANUAL and AUTO must keep theirs.
 */
@Keep
public enum TriggerType implements Serializable {
    MANUAL,
    AUTO;

    public static a_2<TriggerType> getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = b_2.enumEntries(values());
}
