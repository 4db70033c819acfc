/*
 * Converts domain data into pieces of the pickup route UI state: a car location becomes the driver
 * marker's position, and the config's congestion theme becomes a lookup from each congestion level
 * to its string.
 */
package app.map.route

import app.config4.GetAppConfigUseCase
import com.zalrerex.cartographer.LatLng
import taxi.tap30.passenger.domain.entity.CarLocationDto
import taxi.tap30.passenger.domain.entity.routing.RouteCongestion

/**
 * Latitude and longitude form the LatLng; bearing is passed through unchanged.
 */
fun CarLocationDto.getDriverLocation(): PickupRouteUiState.DriverLocation {
    return PickupRouteUiState.DriverLocation(
        latLng = LatLng(latitude, longitude),
        bearing = bearing,
    )
}

fun getPickupRouteConfig(getAppConfigUseCase: GetAppConfigUseCase): Map<RouteCongestion, String>? {
    // Null if the config value, talbeTia or congestionTheme is missing. Otherwise the map
    // covers all five congestion levels.
    val configuration = getAppConfigUseCase.execute().value?.talbeTia?.congestionTheme
    return configuration?.let {
        mapOf(
            RouteCongestion.Low to it.low,
            RouteCongestion.Moderate to it.moderate,
            RouteCongestion.Heavy to it.heavy,
            RouteCongestion.Severe to it.severe,
            RouteCongestion.Unknown to it.unknown,
        )
    }
}
