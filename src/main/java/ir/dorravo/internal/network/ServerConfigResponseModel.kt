package ir.dorravo.internal.network

import ir.dorravo.utils.common.Time
import ir.dorravo.utils.common.minutes
import ir.dorravo.utils.common.seconds

/** The SDK config the server returns; a field the response leaves out keeps its default. */
data class ServerConfigResponseModel(
    val sdkEnabled: Boolean = true,
    val sentryDSN: String = "",
    val eventsPostThrottleTime: Time = seconds(30),
    val eventsPostTriggerCount: Int = 100,
    val maxEventAttributesCount: Int = 50,
    val maxEventAttributesLength: Int = 512,
    val sessionEndThreshold: Time = minutes(30)
)
