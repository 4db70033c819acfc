package ir.miriza.android.maptest.util;

import app.view.util.PersianDigits;

/** Number texts for display. */
public class NumberFormatUtils {

    /** The number in Persian digits. */
    public static String format(int number) {
        return PersianDigits.Companion.persianizeNumericalString(String.valueOf(number));
    }
}
