package ride.notification

import taxi.tap30.api.PostRideAcFeedbackDto
import taxi.tap30.passenger.domain.entity.appconfig.PostRideAcFeedbackConfig

/**
 * Maps the API DTO to the domain config, carrying over only its enable flag.
 */
fun PostRideAcFeedbackDto.toPostRideAcFeedbackConfig(): PostRideAcFeedbackConfig {
    return PostRideAcFeedbackConfig(enable = enable)
}
