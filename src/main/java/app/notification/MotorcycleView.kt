/*
 * Adjusts motorcycle plate RemoteViews by Android version: below API 24 it sets a fixed plate
 * letter text and uses 12sp for both plate texts, otherwise 16sp.
 */
package app.notification

import android.os.Build
import android.util.TypedValue
import android.widget.RemoteViews
import taxi.tap30.passenger.R

internal fun RemoteViews.updateMotorcycleView() {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
        setTextViewText(R.id.plate_letter, "I.R.")
    }
    val textSize = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) 12f else 16f

    setTextViewTextSize(R.id.motorcycle_plate_start_text, TypedValue.COMPLEX_UNIT_SP, textSize)
    setTextViewTextSize(R.id.motorcycle_plate_end_text, TypedValue.COMPLEX_UNIT_SP, textSize)
}
