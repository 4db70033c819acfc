package taxi.tap30.passenger.domain.entity

/**
 * Base of the events the map sends on its event bus, such as camera moves.
 */
abstract class MapEvent
