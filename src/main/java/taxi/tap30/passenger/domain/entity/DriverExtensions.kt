package taxi.tap30.passenger.domain.entity

/**
 * The driver's first and last name, separated by a space.
 */
val Driver.Profile.fullName: String
    get() = "$firstName $lastName"

/**
 * The car's model and colour, separated by a space; whichever is missing or blank is left out,
 * and null when neither is known.
 */
val Driver.Vehicle.fullCarInfo: String?
    get() = listOfNotNull(model, color)
        .filter { it.isNotBlank() }
        .joinToString(" ")
        .ifBlank { null }
