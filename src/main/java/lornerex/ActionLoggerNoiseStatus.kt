/*
 * Maps each domain location-noise status to the action-logger status of the same name.
 */
package lornerex

import taxi.tap30.passenger.analytics.actionlogger.data.model.application.ActionLoggerNoiseStatus
import taxi.tap30.passenger.domain.entity.originsuggestion.LocationNoiseStatus

fun LocationNoiseStatus.toActionLoggerNoiseStatus(): ActionLoggerNoiseStatus {
    // Exhaustive without else, so a new noise status fails compilation until it is mapped here.
    return when (this) {
        LocationNoiseStatus.Precise -> ActionLoggerNoiseStatus.Precise
        LocationNoiseStatus.Noisy -> ActionLoggerNoiseStatus.Noisy
        LocationNoiseStatus.Unknown -> ActionLoggerNoiseStatus.Unknown
    }
}
