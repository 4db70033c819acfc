package taxi.tap30.passenger.feature.superapp.superappsearch.data.model

/**
 * The old search sections carry the same display types as the current ones.
 */
typealias OldDisplayTypeDto = DisplayTypeDto
