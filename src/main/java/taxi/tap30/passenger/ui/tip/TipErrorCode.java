package taxi.tap30.passenger.ui.tip;

import androidx.annotation.Keep;

import app.enums.a_2;
import app.enums.b_2;

@Keep
public enum TipErrorCode {
    TIP_AMOUNT_IS_MORE_THAN_ALLOWED,
    TIP_AMOUNT_IS_LESS_THAN_ALLOWED;

    public static a_2<TipErrorCode> getEntries() {
        return $ENTRIES;
    }

    private static final a_2 $ENTRIES = b_2.enumEntries(values());
}
