package origin

import com.zalrerex.cartographer.LatLng
import taxi.tap30.api.NearDriverDto

/** The cars near a point, shown around the origin pin. */
interface OriginCarsRepository {
    suspend fun getNearCars(lng: LatLng): List<NearDriverDto>
}
