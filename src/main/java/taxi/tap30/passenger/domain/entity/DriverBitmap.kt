/*
 * Pairs an Android Bitmap with a category string.
 */
package taxi.tap30.passenger.domain.entity

import android.graphics.Bitmap

data class DriverBitmap(
    val bitmap: Bitmap,
    val category: String
)
