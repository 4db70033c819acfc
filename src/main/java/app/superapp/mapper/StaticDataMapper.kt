/*
 * Maps static app data from its DTO, passing the call center number and server time through
 * unchanged.
 */
package app.superapp.mapper

import taxi.tap30.passenger.domain.entity.StaticData
import taxi.tap30.passenger.feature.superapp.data.model.StaticDataDto

/**
 * A missing tavanyab URL falls back to a fixed landing page address.
 */
fun StaticDataDto.toStaticData(): StaticData = StaticData(
    callCenterNumber = callCenterNumberDto,
    serverTime = serverTimeDto,
    tavanyabUrl = tavanyabUrlDto ?: "https://landings.example/tavanyab",
)
