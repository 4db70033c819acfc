package app.ui.preview

import app.datetime.format.toHourMinutePair
import app.architecture.StringResource
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toPersistentList
import ridepreview.PreBookConfig
import ridepreview.PrebookTerm
import ridepreview.PrebookTermsAndConditions

/*
 * The same mappings as PrebookTermMapper and PrebookDatePickerWheelMapper, for the ride preview's
 * own PreBookConfig (ridepreview), which GetPreBookConfigUseCase returns.
 */
fun PrebookTerm.toPrebookTermUiModel(): PrebookTermUiModel {
    return PrebookTermUiModel(
        title = StringResource.Text(this.title),
        subTitle = subTitle?.let { StringResource.Text(it) },
        iconUrl = this.iconUrl
    )
}

fun PrebookTermsAndConditions.toPrebookTermsAndConditionsUiModel(): PrebookTermsAndConditionsUiModel {
    return PrebookTermsAndConditionsUiModel(
        title = StringResource.Text(this.title),
        terms = this.terms.map(PrebookTerm::toPrebookTermUiModel).toPersistentList()
    )
}

/**
 * One entry per available day, in the same order; every day shares the config's stepMinutes.
 */
fun PreBookConfig.toPrebookDatePickerWheelUiModel(): ImmutableList<PrebookDatePickerWheelUiModel> {
    return availableDays.map { availableDay ->
        val startTime = availableDay.startTime.toHourMinutePair()
        val endTime = availableDay.endTime.toHourMinutePair()
        PrebookDatePickerWheelUiModel(
            label = availableDay.dayLabel,
            startHour = startTime.first,
            startMinute = startTime.second,
            endHour = endTime.first,
            endMinute = endTime.second,
            stepMinute = stepMinutes
        )
    }.toPersistentList()
}
