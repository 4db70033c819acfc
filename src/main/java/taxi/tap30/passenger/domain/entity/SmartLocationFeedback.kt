/*
 * Bundles a coordinate, the kind of smart location and the feedback response given for it into one
 * immutable value.
 */
package taxi.tap30.passenger.domain.entity

import taxi.tap30.SmartLocationFeedbackType
import taxi.tap30.SmartLocationType

data class SmartLocationFeedback(
    val location: Coordinates,
    val locationType: SmartLocationType,
    val feedbackResponse: SmartLocationFeedbackType,
)
