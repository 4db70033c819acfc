/*
 * Pairs tint and background colour strings for a tag's theme.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep

/**
 * Without SerializedName, Gson matches JSON keys to these property names.
 */
@Keep
data class AnnouncementTheme(
    val tintColor: String,
    val backgroundColor: String
)
