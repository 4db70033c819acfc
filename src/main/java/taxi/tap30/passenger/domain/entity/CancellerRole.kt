package taxi.tap30.passenger.domain.entity

/**
 * Who cancelled a ride, as in CancellerRoleDto.
 */
enum class CancellerRole {
    Passenger,
    Driver,
    BackOffice
}
