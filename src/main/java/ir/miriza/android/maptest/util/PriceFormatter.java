package ir.miriza.android.maptest.util;

import java.text.DecimalFormat;

/** Formats amounts of money for display. */
public class PriceFormatter {

    /** Groups the digits of a whole amount by thousands: "13500" gives "13,500". */
    public static String format(String amount) {
        return new DecimalFormat("#,###").format(Long.parseLong(amount));
    }
}
