/*
 * Formats a double distance value as an Android SpannableString.
 */
package app.units;

import android.text.SpannableString;

public interface DistanceFormatter {
    SpannableString formatDistance(double value);
}
