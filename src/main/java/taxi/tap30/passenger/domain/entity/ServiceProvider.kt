/*
 * Lists the two provider constants SHATEL and BITEL, with no data.
 */
package taxi.tap30.passenger.domain.entity

enum class ServiceProvider {
    SHATEL, BITEL
}
