/*
 * Checks that mapping the super-app services DTO to the domain keeps the server's order, turns a
 * null webUrls into an empty list, and copies domains as given.
 */
package app.superapp.mapper

import org.junit.Assert.assertEquals
import org.junit.Test
import taxi.tap30.passenger.feature.superapp.data.model.SuperAppServiceDto
import taxi.tap30.passenger.feature.superapp.data.model.SuperAppServicesDto

class SuperAppServicesMapperTest {

    @Test
    fun servicesKeepTheServerOrderAndAMissingWebUrlListBecomesEmpty() {
        val dto = SuperAppServicesDto(
            services = listOf(
                SuperAppServiceDto(key = "food", domains = listOf("api.food"), webUrls = listOf("https://food")),
                SuperAppServiceDto(key = "grocery", domains = listOf("api.grocery"), webUrls = null),
            )
        )

        val services = dto.toDomain().services

        assertEquals(listOf("food", "grocery"), services.map { it.key })
        assertEquals(listOf("https://food"), services[0].webUrls)
        // grocery had webUrls = null, and it maps to an empty list rather than null.
        assertEquals(emptyList<String>(), services[1].webUrls)
        assertEquals(listOf("api.grocery"), services[1].domains)
    }
}
