/*
 * Wraps ServiceCategoriesApi to return the service categories available at a location as a Rx
 * Single mapped to the domain entity.
 */
package announcement

import com.google.gson.Gson
import ride.notification.mapToAvailableServiceCategoriesData
import ride.notification.mapToAvailableServiceCategoriesRequestDto
import taxi.tap30.api.ServiceCategoriesApi
import taxi.tap30.passenger.domain.entity.AvailableServiceCategoriesData
import taxi.tap30.passenger.domain.entity.Coordinates
import io.reactivex.Single as k0_2

class ServiceCategoriesRepository(
    private val api: ServiceCategoriesApi
) : app.state4.ServiceCategoriesRepository {

    val gson = Gson()

    /**
     * Coordinates become the request DTO; API errors pass through the Single unchanged.
     */
    override fun getAvailableServices(location: Coordinates): k0_2<AvailableServiceCategoriesData> = api
        .getAvailableServiceCategories(location.mapToAvailableServiceCategoriesRequestDto())
        .map {
            it.data.mapToAvailableServiceCategoriesData()
        }
}
