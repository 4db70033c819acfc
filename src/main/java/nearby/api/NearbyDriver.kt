package nearby.api

import androidx.annotation.Keep

@Keep
data class NearbyDriver(
    /**
     * Id
     *
     * The driver ID.
     */
    val id: String,
    /**
     * Available
     *
     * If the driver is available, this value is true.
     */
    val available: Boolean,
    /**
     * Location
     *
     * The coordinates of the drivers.
     */
    val location: DriverLocationDto,
    /**
     * Service category type
     *
     * The category type of the driver.
     */
    val serviceCategoryType: String
)
