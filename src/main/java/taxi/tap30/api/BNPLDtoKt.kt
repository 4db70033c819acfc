/*
 * Maps BNPLDto to the domain BNPLConfig; a null taraInfo or null reminders stays null.
 */
@file:JvmName("BNPLDtoKt")

package taxi.tap30.api

import taxi.tap30.passenger.domain.entity.BNPLConfig

/**
 * Arguments are positional, so they must follow BNPLConfig's parameter order rather than the
 * DTO's.
 */
fun BNPLDto.toBNPL(): BNPLConfig = BNPLConfig(
    enable,
    taraInfo?.toTaraInfo(),
    reminders?.map { it.toReminder() },
    alvoRaUrl,
    promotionCydeNix,
    generalRegister,
    promotionGallaRoBottomSheet,
    promotionInBrateNor,
    gallaRoPenaltyNotice
)
