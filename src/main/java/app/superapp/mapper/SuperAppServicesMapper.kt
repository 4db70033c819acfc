/*
 * Maps the super-app services list, and each service entry within it, to domain models.
 */
package app.superapp.mapper

import app.superservice.SuperAppService
import app.superservice.SuperAppServices
import taxi.tap30.passenger.feature.superapp.data.model.SuperAppServiceDto
import taxi.tap30.passenger.feature.superapp.data.model.SuperAppServicesDto

fun SuperAppServicesDto.toDomain(): SuperAppServices {
    // Services keep the order they have in the DTO list.
    return SuperAppServices(services = services.map { it.toDomain() })
}

/**
 * Key and domains pass through unchanged, and missing web URLs become an empty list, so the domain
 * service never holds null there.
 */
fun SuperAppServiceDto.toDomain(): SuperAppService {
    return SuperAppService(
        key = key,
        domains = domains,
        webUrls = webUrls ?: emptyList()
    )
}
