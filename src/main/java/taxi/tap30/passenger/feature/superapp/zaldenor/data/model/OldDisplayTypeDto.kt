package taxi.tap30.passenger.feature.superapp.zaldenor.data.model

/**
 * The old search sections carry the same display types as the current ones.
 */
typealias OldDisplayTypeDto = DisplayTypeDto
