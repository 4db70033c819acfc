/*
 * An enable flag with a nullable base URL; the default is disabled with a null URL.
 */
package taxi.tap30.passenger.domain.entity

data class PackAppConfig(
    val enable: Boolean,
    val packBaseUrl: String?
) {
    companion object {
        val default: PackAppConfig = PackAppConfig(
            enable = false,
            packBaseUrl = null
        )
    }
}
