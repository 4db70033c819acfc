/*
 * Holds a map position with its title, its id and an optional short address.
 */
package lifecycle

import com.zalrerex.cartographer.LatLng

data class LocationWithTitle(
    val position: LatLng,
    val title: String
    ,
    val shortAddress: String? = null,
    val id: String)
