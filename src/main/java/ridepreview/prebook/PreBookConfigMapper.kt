/*
 * Converts a ride preview's prebook config DTO into its model, going down through the terms and
 * conditions, each term and each available day. toPreBookConfig is the entry point. It reaches the
 * other three mappers through map calls, so every list keeps its source order and length.
 */
package ridepreview.prebook

import ridepreview.PreBookAvailableDay
import ridepreview.PreBookConfig
import ridepreview.PrebookTerm
import ridepreview.PrebookTermsAndConditions
import taxi.tap30.passenger.ridepreview.data.api.dto.prebook.PreBookAvailableDayDto
import taxi.tap30.passenger.ridepreview.data.api.dto.prebook.PreBookConfigDto
import taxi.tap30.passenger.ridepreview.data.api.dto.prebook.PrebookTermDto
import taxi.tap30.passenger.ridepreview.data.api.dto.prebook.PrebookTermsAndConditionsDto

/**
 * Field-for-field copy of the preview's prebook config; missing terms stay null.
 */
fun PreBookConfigDto.toPreBookConfig(): PreBookConfig = PreBookConfig(
    termsAndConditions = termsAndConditions?.toPrebookTermsAndConditions(),
    stepMinutes = stepMinutes,
    availableServiceKeys = availableServiceKeys,
    availableDays = availableDays.map { it.toPreBookAvailableDay() },
)

/**
 * Each term goes through toPrebookTerm in order, so an empty terms list stays empty.
 */
fun PrebookTermsAndConditionsDto.toPrebookTermsAndConditions(): PrebookTermsAndConditions =
    PrebookTermsAndConditions(
        title = title,
        terms = terms.map { it.toPrebookTerm() },
    )

fun PrebookTermDto.toPrebookTerm(): PrebookTerm = PrebookTerm(
    title = title,
    subTitle = subTitle,
    iconUrl = iconUrl,
)

/**
 * dayLabel, startTime and endTime are copied as they are, without parsing or checking.
 */
fun PreBookAvailableDayDto.toPreBookAvailableDay(): PreBookAvailableDay = PreBookAvailableDay(
    dayLabel = dayLabel,
    startTime = startTime,
    endTime = endTime,
)
