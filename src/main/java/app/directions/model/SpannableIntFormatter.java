/*
 * Formats a number as its integer part wrapped in a SpannableString.
 */
package app.directions.model;

import android.text.SpannableString;

import app.format.Formatter;

public final class SpannableIntFormatter implements Formatter {
    @Override
    public Object format(Object obj) {
        return format(((Number) obj).doubleValue());
    }

    public SpannableString format(double ms) {
        // The int cast truncates toward zero and clamps to the int range: 12.9 gives "12" and -3.7
        // gives "-3".
        return new SpannableString(String.valueOf((int) ms));
    }
}
