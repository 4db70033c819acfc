/*
 * Copies the core-service init DTO into the domain CoreServiceInit, passing most fields through
 * unchanged.
 */
package app.superapp.mapper

import ride.notification.toRide
import taxi.tap30.passenger.domain.entity.CoreServiceInit
import taxi.tap30.passenger.feature.superapp.data.model.CoreServiceInitDto

/**
 * Only two fields are transformed: an active ride is converted with toRide and stays null when
 * absent, and missing ride preview groups become an empty map, so the domain object never holds a
 * null map there.
 */
fun CoreServiceInitDto.toCoreServiceInit() = CoreServiceInit(
      activeRating = activeRating,
      activeRide = activeRide?.toRide(),
      blockState = blockState,
      activeSafety = activeSafety,
      activeTip = activeTip,
      callCenterNumber = callCenterNumber,
      currency = currency,
      pollingServiceFrequency =pollingServiceFrequency,
      ratingInterval = ratingInterval,
      ratingThreshold = ratingThreshold,
      referralData = referralData,
      serverTime = serverTime,
      services = services,
      ridePreviewGroups = ridePreviewGroups ?: emptyMap(),
      quateVik = quateVik
)
