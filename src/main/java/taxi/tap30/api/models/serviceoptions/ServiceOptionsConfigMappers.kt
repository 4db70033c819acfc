/*
 * Maps the payload to the domain ServiceOptionsConfig: enable is passed through orFalse, and
 * needTrunk and silentMode are each converted only when present, otherwise they stay null.
 */
@file:JvmName("ServiceOptionsConfigDtoKt")

package taxi.tap30.api.models.serviceoptions

import app.android.ext.orFalse

import taxi.tap30.passenger.domain.entity.serviceoptions.ServiceOptionsConfig

fun ServiceOptionsConfigDto.toServiceOptionsConfigDto():ServiceOptionsConfig = ServiceOptionsConfig(
    enable = enable.orFalse(),
    needTrunk = needTrunk?.toNeedTrunkConfig(),
    silentMode = silentMode?.toSilentModeConfig()
)
