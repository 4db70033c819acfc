/*
 * Groups a list of app services under a single component type.
 */
package taxi.tap30.passenger.domain.entity

data class ComponentService(
    val type: ComponentType,
    val services: List<AppService>
)
