/*
 * Turns a distance given as a double into styled SpannableString text.
 */
package distance;

import android.text.SpannableString;

public interface DistanceFormatter {
    SpannableString formatDistance(double distance);
}
