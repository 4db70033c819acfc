/*
 * Pairs a driver's id and availability with location and service category.
 */
package nearby.repository

import androidx.annotation.Keep

@Keep
data class NearbyDriver(
    val id: String,
    val available: Boolean,
    val location: DriverLocationDto,
    val serviceCategoryType: String,
)
