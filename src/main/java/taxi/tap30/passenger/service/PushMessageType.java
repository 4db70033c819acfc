package taxi.tap30.passenger.service;

import androidx.annotation.Keep;

import app.enums.a_2;
import app.enums.b_2;

@Keep
public enum PushMessageType {
    RIDE_SUGGESTION,
    POP_UP,
    LINK,
    PRICE_DROP,
    IN_RIDE_NOTIFICATION;

    public static a_2<PushMessageType> getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = b_2.enumEntries(values());
}
